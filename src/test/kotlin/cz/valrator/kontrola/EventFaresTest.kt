package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event's fares (job 76's event fares) from the program's start: the steam-train event's "Jízdné akce"
 * opens its working price list (FareWorkspace over GET O/managed-events/{e}/fare-workspace/) with the
 * organisation's categories; a negative rate is refused, a valid one saved as the draft (save_draft)
 * and found again when the price list is opened anew.
 */
@RunWith(RobolectricTestRunner::class)
class EventFaresTest : AppStartTest() {
    private fun openFares() {
        rule.onNodeWithText("Jízdné akce").performScrollTo().performClick()
        rule.waitForText("Jízdné · Parní jízda do Příkladova")
        rule.waitForText("Dospělý")
    }

    private fun setAdultRate(text: String) {
        rule.onAllNodesWithText("Sazba Kč / km")[0].performScrollTo().performTextReplacement(text)
        rule.onNodeWithText("Uložit rozpracované ceny").performScrollTo().performClick()
    }

    @Test
    fun aNegativeRateIsRefusedAndAValidOneIsKeptInTheDraft() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Jízdné akce")
        openFares()
        setAdultRate("-2")
        rule.waitForText("Dospělý: sazby jsou čísla 0 nebo větší.")
        setAdultRate("2,40")
        rule.waitForText("Rozpracované změny jsou uložené.")
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        rule.waitForText("Jízdné akce")
        openFares()
        rule.waitForText("2,40")
    }
}
