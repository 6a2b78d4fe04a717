package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's own requests and repairs from the program's start: kontrolor opens "Žádosti a opravy" on
 * the staff home (GET opl/requests/), sends a new request (POST opl/requests/), which opens, and comments on it
 * (POST opl/requests/{id}/comments/).
 */
@RunWith(RobolectricTestRunner::class)
class OplRequestsTest : AppStartTest() {

    @Test
    fun aNewRequestIsSentAndCommented() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Žádosti a opravy")
        rule.waitForText("Zatím zde není žádná žádost.")
        rule.onNodeWithContentDescription("Přidat").performClick()
        rule.waitForText("Nová žádost")
        rule.onNodeWithText("Název").performTextInput("Svítilna nesvítí")
        rule.onNodeWithText("Popis").performTextInput("Ruční svítilna se nenabíjí.")
        rule.onNodeWithText("Dotaz").performClick()
        rule.onNodeWithText("Odeslat žádost").performScrollTo().performClick()
        rule.waitForText("Žádost byla odeslána.")
        rule.waitForText("Detail žádosti")
        rule.waitForText("Nový")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Komentář"))
        rule.onNodeWithText("Komentář").performTextInput("Týká se svítilny z vozu M 131.")
        rule.onNodeWithText("Odeslat zprávu").performScrollTo().performClick()
        rule.waitForText("Zpráva byla odeslána.")
        // The comment as the stand-in answered it: under kontrolor's name.
        rule.waitForText("Petr Novák · ")
    }
}
