package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Notification preferences per organisation, from the program's start: vedouci opens Oznámení,
 * its settings (GET me/notification-preferences/{organizationId}/), changes the ride-notice
 * delivery, saves (PATCH), and finds the saved choice after leaving and reopening the section.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest : AppStartTest() {

    private fun openSettings() {
        rule.openSection("Oznámení")
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithContentDescription("Nastavení upozornění").performClick()
        rule.waitForText("Uložit")
    }

    @Test
    fun aChangedDeliveryIsKeptAfterReopening() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        openSettings()
        rule.onNodeWithText("V aplikaci").performClick()
        rule.onNodeWithText("V aplikaci + SMS").performClick()
        rule.onNodeWithText("Uložit").performClick()
        // The settings close once the server has stored the choice.
        rule.waitUntil(10_000) { rule.onAllNodesWithTextCount("Uložit") == 0 }
        rule.onNodeWithContentDescription("Zpět").performClick()
        rule.waitForText("Provoz")
        openSettings()
        rule.waitForText("V aplikaci + SMS")
    }
}

private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
