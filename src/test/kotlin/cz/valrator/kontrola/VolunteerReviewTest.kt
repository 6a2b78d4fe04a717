package cz.valrator.kontrola

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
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
 * Reviewing applicants: the manager vedouci opens the cashier's opportunity from the
 * management tab, where Věra's application (offered a place) is listed; she accepts it and then
 * records that Věra did not come, with a reason; and adds a coordination entry for the volunteers
 * (GET organizations/{o}/volunteer-opportunities/{id}/applications/ and .../coordination/, POST .../coordination/,
 * POST organizations/{o}/volunteer-applications/{a}/review/, .../no-show/).
 */
@RunWith(RobolectricTestRunner::class)
class VolunteerReviewTest : AppStartTest() {

    /** Waits for [text] over every window (the reason dialog is a window of its own). */
    private fun waitForNode(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks [label] once the list's reload has ended (the actions are disabled while it runs). */
    private fun clickWhenEnabled(label: String) {
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(label).performScrollTo().performClick()
    }

    private fun openApplications() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Dobrovolníci")
        rule.waitForText("Správa")
        rule.onNodeWithText("Správa").performClick()
        rule.waitForText("Pokladna na Parní jízdě")
        // The third opportunity of the list (after the Mikulášská one and the draft).
        rule.onAllNodesWithText("Přihlášky")[2].performScrollTo().performClick()
        rule.waitForText("Věra Horáková · Pokladní")
        rule.waitForText("Nabídnuto místo")
    }

    @Test
    fun anApplicantIsAcceptedThenMarkedAsNoShow() {
        openApplications()
        clickWhenEnabled("Přijmout")
        rule.waitForText("Přihláška byla posouzena.")
        rule.waitForText("Potvrzeno")
        clickWhenEnabled("Nedostavení")
        waitForNode("Evidovat nedostavení?")
        rule.onNodeWithText("Důvod").performTextInput("Nepřišla bez omluvy.")
        rule.onNodeWithText("Potvrdit").performClick()
        waitForNode("Nedostavení bylo evidováno a vznikl dočasný zákaz.")
        waitForNode("Nedostavil se")
    }

    @Test
    fun aNoShowOfAnUnconfirmedApplicantIsRefusedAndTheDialogStays() {
        openApplications()
        clickWhenEnabled("Nedostavení")
        waitForNode("Evidovat nedostavení?")
        rule.onNodeWithText("Důvod").performTextInput("Nepřišla.")
        rule.onNodeWithText("Potvrdit").performClick()
        waitForNode("Nedostavení lze evidovat jen u potvrzené přihlášky.")
        rule.onNodeWithText("Evidovat nedostavení?").assertExists()
        rule.onNodeWithText("Nabídnuto místo").assertExists()
    }

    @Test
    fun aCoordinationEntryIsEditedAndAnotherAdded() {
        openApplications()
        rule.waitForText("Předání pokladny")
        clickWhenEnabled("Upravit koordinaci")
        rule.onNodeWithText("Název koordinace").performScrollTo().performTextReplacement("Předání pokladny a vest")
        clickWhenEnabled("Uložit koordinaci")
        rule.waitForText("Koordinační informace byla uložena.")
        rule.waitForText("Předání pokladny a vest")
        // A new entry: no entry is being edited after the save, so this one is created beside it.
        rule.onNodeWithText("Název koordinace").performScrollTo().performTextInput("Sraz u vlaku")
        rule.onNodeWithText("Adresa").performScrollTo().performTextInput("Nástupiště 1")
        clickWhenEnabled("Uložit koordinaci")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Upravit koordinaci").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Předání pokladny a vest").assertExists()
    }
}
