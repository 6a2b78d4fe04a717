package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser spravce's AI administration from the program's start: "Správa platformy" → "AI"
 * (GET system/ai/), a profile saved through the first-commit form AiSettingsScreen and its
 * AiSettingsSaveButton (POST system/ai/actions/ "profile-save").
 */
@RunWith(RobolectricTestRunner::class)
class PlatformAiSettingsTest : AppStartTest() {

    private fun openAi() {
        rule.openPlatformSection("AI")
        rule.waitForText("Texty akcí · Globální · model-text · rev. 1")
    }

    @Test
    fun anOrganisationsProfileIsSavedAndListed() {
        openAi()
        rule.onNodeWithText("Nový profil").performClick()
        rule.onNodeWithText("Nevybráno").performClick()
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.onNodeWithText("Pokyny").performTextInput("Jízdní řády")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitForText("AI profil byl uložen.")
        rule.waitForText("Jízdní řády · Spolek historické železnice Ukázkov · model-text · rev. 1")
    }

    @Test
    fun aRetryLimitOutsideZeroOrOneIsRefused() {
        openAi()
        rule.onNodeWithText("Upravit").performClick()
        rule.onNodeWithText("Oprava 0/1").performTextClearance()
        rule.onNodeWithText("Oprava 0/1").performTextInput("2")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitForText("Zadejte celé číslo 0 až 1 (retry_limit).")
        rule.onNodeWithText("Uložit").performScrollTo().assertExists()
    }

    @Test
    fun aDailyBudgetAboveTheMonthlyOneIsRefusedThenAValidOneSaved() {
        openAi()
        rule.onNodeWithText("Denní limit").performScrollTo().performTextInput("5000")
        rule.onNodeWithText("Měsíční limit").performScrollTo().performTextInput("1000")
        rule.onNodeWithText("Uložit rozpočet").performScrollTo().performClick()
        rule.waitForText("Denní limit nesmí být vyšší než měsíční.")
        rule.onNodeWithText("1000").performTextInput("0")
        rule.onNodeWithText("Uložit rozpočet").performScrollTo().performClick()
        rule.waitForText("Rozpočet byl uložen.")
        rule.waitForText("Globální: denně 5000, měsíčně 10000")
    }
}
