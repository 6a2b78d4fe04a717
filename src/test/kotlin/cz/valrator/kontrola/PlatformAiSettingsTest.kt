package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser spravce's AI administration from the program's start: "Správa platformy" → "AI"
 * (GET system/ai/) shown by the list AdminPanelLambda (kind 0); a profile saved through
 * the form AiSettingsScreen and its AiSettingsSaveButton (POST system/ai/actions/
 * "profile-save") and an earlier revision restored from its card ("profile-restore"), a budget through SettingsSaveAction ("budget-save"), an organisation's AI switch
 * through OrganizationFeaturesSaver ("organization-features").
 */
@RunWith(RobolectricTestRunner::class)
class PlatformAiSettingsTest : AppStartTest() {

    /** Scrolls the administration's lazy list to [text], waiting until it is there. */
    private fun show(text: String) = rule.waitUntil(20_000) {
        runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun openAi() {
        rule.openPlatformSection("AI")
        show("Globální · prose · revize 1")
    }

    @Test
    fun anOrganisationsProfileIsSavedAndListed() {
        openAi()
        rule.onNodeWithText("Nový profil").performClick()
        rule.onNodeWithText("Nevybráno").performClick()
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.onNodeWithText("Pokyny").performTextInput("Jízdní řády")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        show("AI profil byl uložen.")
        show("Jízdní řády")
        show("Spolek historické železnice Ukázkov · structured · revize 1")
    }

    /** A profile's earlier revision, listed in its card's history after a change, is restored ("profile-restore"). */
    @Test
    fun anEarlierRevisionOfAProfileIsRestored() {
        openAi()
        show("Upravit profil")
        rule.onNodeWithText("Upravit profil").performClick()
        rule.onNodeWithText("Pokyny").performTextReplacement("Texty jízd")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        show("Globální · prose · revize 2")
        show("v1 · Textový model")
        // The card is taller than the list's window: its history button is clicked by its action.
        rule.onNode(hasText("Obnovit") and hasAnySibling(hasText("v1 · Textový model"))).performSemanticsAction(SemanticsActions.OnClick)
        show("Revize 1 byla obnovena.")
        show("Globální · prose · revize 3")
        show("Texty akcí")
    }

    @Test
    fun aRetryLimitOutsideZeroOrOneIsRefused() {
        openAi()
        show("Upravit profil")
        rule.onNodeWithText("Upravit profil").performClick()
        rule.onNodeWithText("Oprava 0/1").performTextClearance()
        rule.onNodeWithText("Oprava 0/1").performTextInput("2")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Zadejte celé číslo 0 až 1 (retry_limit).").assertExists() }.isSuccess }
        rule.onNodeWithText("Uložit").performScrollTo().assertExists()
    }

    @Test
    fun aDailyBudgetAboveTheMonthlyOneIsRefusedThenAValidOneSaved() {
        openAi()
        show("Denní limit")
        rule.onNodeWithText("Denní limit").performTextInput("5000")
        show("Měsíční limit")
        rule.onNodeWithText("Měsíční limit").performTextInput("1000")
        show("Uložit rozpočet")
        rule.onNodeWithText("Uložit rozpočet").performClick()
        show("Denní limit nesmí být vyšší než měsíční.")
        show("1000")
        rule.onNodeWithText("1000").performTextReplacement("10000")
        show("Uložit rozpočet")
        rule.onNodeWithText("Uložit rozpočet").performClick()
        show("Rozpočet byl uložen.")
        show("Globální: denně 5000, měsíčně 10000")
    }

    @Test
    fun anOrganisationsAiSwitchIsSaved() {
        openAi()
        show("Codex tvorby")
        val codex = rule.onNode(isToggleable() and hasText("Codex tvorby"))
        codex.assertIsOff()
        codex.performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(isToggleable() and hasText("Codex tvorby")).assertIsOn() }.isSuccess }
    }
}
