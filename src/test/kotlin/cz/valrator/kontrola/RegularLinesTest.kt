package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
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
 * Standalone regular lines (job 77) from the program's start: vedouci opens the creation builder
 * ("Akce", "Nová akce"), the draft "Víkendová linka do Příkladova" and its regular-line node; the
 * review (GET …/creation/drafts/{d}/regular-lines/{n}/editor/) is applied (POST) and the applied
 * line opens in the regular lines screen (GET organizations/{o}/regular-lines/{l}/), where a
 * train's timetable is saved (PATCH …/trains/{t}/) and the line stands in the list.
 */
@RunWith(RobolectricTestRunner::class)
class RegularLinesTest : AppStartTest() {

    @Test
    fun aDraftsRegularLineIsAppliedOpenedAndItsTrainSaved() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Víkendová linka do Příkladova")
        rule.onNodeWithText("Víkendová linka do Příkladova").performScrollTo().performClick()
        rule.waitForText("Pravidelná linka: Víkendový motoráček Ukázkov – Příkladov")
        rule.onNodeWithText("Pravidelná linka: Víkendový motoráček Ukázkov – Příkladov").performScrollTo().performClick()
        rule.waitForText("Trasa: Ukázkov – Příkladov")
        rule.waitForText("Spoj Os 101: Ranní motoráček")
        rule.onNodeWithText("Použít linku").performScrollTo().performClick()
        rule.waitForText("Linka je uložená jako neveřejný koncept")
        rule.onNodeWithText("Otevřít linku").performScrollTo().performClick()
        rule.waitForText("Ukázkov – Příkladov · Koncept")
        rule.onNodeWithText("Číslo vlaku").performTextClearance()
        rule.onNodeWithText("Číslo vlaku").performTextInput("Os 103")
        rule.onNodeWithText("Uložit jízdní řád spoje").performScrollTo().performClick()
        rule.waitForText("Spoj je uložený.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Pravidelné linky")
        rule.waitForText("Víkendový motoráček Ukázkov – Příkladov")
        rule.onNodeWithText("Víkendový motoráček Ukázkov – Příkladov").performClick()
        rule.waitForText("Os 103")
    }
}
