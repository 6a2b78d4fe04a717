package cz.valrator.kontrola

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
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The direct contribution: the steam-train event's "Chci přispět na provoz" opens the
 * two-step form (DonationFormContent) and sends it (SubmitFundraisingPaymentAction, POST
 * public/fundraising/events/{slug}/contributions/); the payment order is to the organisation's bank
 * profile (saved first by the treasurer, still signed in), so without one the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class DirectContributionTest : AppStartTest() {

    private fun waitForNode(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun contribute(amount: String) {
        rule.openPublicSteamTrainEvent(signedIn = false)
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Chci přispět na provoz")) }.isSuccess
        }
        rule.onNodeWithText("Chci přispět na provoz").performClick()
        waitForNode("Přímý příspěvek spolku")
        rule.onNodeWithText("Částka (Kč)").performTextInput(amount)
        rule.onNodeWithText("Pokračovat").performClick()
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Eva Králová")
        rule.onNodeWithText("E-mail pro potvrzení").performTextInput("eva.kralova@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Odeslat").performScrollTo().performClick()
    }

    @Test
    fun aDirectContributionGivesAPaymentOrder() {
        // The treasurer's bank profile first (PUT organizations/{o}/fundraising/bank-profile/).
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        saveBankAccount("2000145399")
        closeSavedBankScreen()
        // The staff home's "Spolky" leads to the same public pages.
        rule.onNodeWithText("Zpět").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Spolky"))
        contribute("300")
        waitForNode("300 Kč")
        rule.onNodeWithText("Zrušit platbu").assertExists()
    }

    @Test
    fun withoutABankProfileNoDirectContributionIsTaken() {
        rule.waitForIdle()
        contribute("300")
        waitForNode("Spolek zatím nemá bankovní účet pro přímou podporu.")
        rule.onNodeWithText("Zrušit platbu").assertDoesNotExist()
    }
}
