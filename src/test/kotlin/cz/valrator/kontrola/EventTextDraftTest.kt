package cz.valrator.kontrola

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
 * The AI-drafted texts of an event, from the program's start: in the steam-train
 * event's editor, an instruction for "Krátký popis" is sent by AiDraftJob (POST, then GET
 * organizations/{o}/event-wizard/text/); the stand-in's draft fills the field and is saved with the event.
 */
@RunWith(RobolectricTestRunner::class)
class EventTextDraftTest : AppStartTest() {

    @Test
    fun theDraftedSummaryFillsTheFieldAndIsSaved() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Upravit")
        rule.onNodeWithText("Upravit").performClick()
        rule.waitForText("Základ")
        rule.onNodeWithText("Pokyn pro AI: Krátký popis").performTextInput("jízda historickým vlakem pro celou rodinu")
        rule.onNodeWithText("Navrhnout text").performScrollTo().performClick()
        // The draft replaces the summary (its field stands above).
        rule.waitForText("Jízda historickým vlakem pro celou rodinu.")
        rule.onNodeWithText("Návrh textu je připraven.").performScrollTo()
        repeat(3) { rule.onNodeWithText("Pokračovat").performClick(); rule.waitForIdle() }
        rule.onNodeWithText("Uložit").performClick()
        rule.waitForText("Akce Parní jízda do Příkladova byla uložena.")
    }
}
