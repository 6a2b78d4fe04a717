package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A visitor's pledge to a campaign, without sign-in: Spolky → the organisation's page → its campaign
 * under "Sbírky" opens the fundraising screen's contribution form; the pledge made on the server
 * stand-in comes back as a payment order (bank transfer, pending until paid). Also an event's
 * support page (its campaigns), from the event's detail.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingTest : AppStartTest() {

    // The form and the payment order are dialogs (a second window), so the steps look for nodes
    // in every window rather than in one root.
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openContributionForm() {
        rule.waitForIdle()
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nový kotel pro parní lokomotivu")) }.isSuccess
        }
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").performClick()
        waitForNode("Souhlas se zpracováním údajů")
    }

    @Test
    fun aPledgeGivesAPaymentOrderThatCanBeCancelled() {
        openContributionForm()
        rule.onNodeWithText("amount").performTextInput("500")
        rule.onNodeWithText("name").performTextInput("Petr Novák")
        rule.onNodeWithText("email").performTextInput("petr.novak@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        waitForNode("500 Kč")
        rule.onNodeWithText("Zrušit platbu").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zrušit platbu").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("500 Kč").assertDoesNotExist()
    }

    // The form's own rule: less than 50 Kč is not sent.
    @Test
    fun lessThanFiftyCrownsCannotBeSent() {
        openContributionForm()
        rule.onNodeWithText("amount").performTextInput("30")
        rule.onNodeWithText("email").performTextInput("petr.novak@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("Pokračovat").assertIsNotEnabled()
    }

    // Job 25: an event's support page. The event's "Aktuální sbírky" (shown once its fundraising
    // support has arrived) opens the fundraising screen's event tab: its public campaigns (the
    // draft one it names left out) with the amount given so far; a campaign opens its contribution form.
    @Test
    fun anEventsSupportPageListsItsCampaigns() {
        rule.waitForIdle()
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Parní jízda do Příkladova")) }.isSuccess
        }
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Aktuální sbírky")) }.isSuccess
        }
        rule.onNodeWithText("Aktuální sbírky").performClick()
        rule.waitForText("48500 Kč / 120000 Kč")
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").assertExists()
        rule.onNodeWithText("Střecha depa").assertDoesNotExist()
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").performClick()
        waitForNode("Souhlas se zpracováním údajů")
    }
}
