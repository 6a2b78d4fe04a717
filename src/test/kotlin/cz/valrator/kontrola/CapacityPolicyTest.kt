package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event's capacity policy from the program's start: vedouci opens the steam-train event's
 * "Uvolňování míst a fronta" (loaded by CapacityPolicyLoader2, saved by
 * capacityPolicySave: GET/POST …/reservation-events/{e}/capacity-policy/). The validity of the waitlist's
 * offers is saved twice in a row (the second save names the version the first one returned) and is what
 * the queue then offers; a colleague's save meanwhile and a release without its threshold are refused.
 */
@RunWith(RobolectricTestRunner::class)
class CapacityPolicyTest : AppStartTest() {
    private val offerLabel = "Platnost nabídky z fronty (hodiny)"

    private fun openPolicy() {
        rule.openReservationEvent()
        rule.onNodeWithText("Uvolňování míst a fronta").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Povolit frontu náhradníků")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("24").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun setOfferHours(hours: String) {
        rule.onNodeWithText(offerLabel).performScrollTo().performTextClearance()
        rule.onNodeWithText(offerLabel).performTextInput(hours)
        rule.onAllNodesWithText("Uložit").onFirst().performScrollTo().performClick()
    }

    @Test
    fun theOfferValidityIsSavedAndTheQueueOffersIt() {
        openPolicy()
        setOfferHours("200")
        rule.waitForText("Platnost nabídky musí být 1 až 168 hodin.")
        setOfferHours("48")
        rule.waitForText("Nastavení bylo uloženo.")
        // Saved again: it names the version the first save returned (the message was cleared by the click).
        setOfferHours("72")
        rule.waitForText("Nastavení bylo uloženo.")
        rule.onAllNodesWithText("Zavřít").onFirst().performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Povolit frontu náhradníků").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Fronta náhradníků").performScrollTo().performClick()
        rule.waitForText("Novotná · 2 osob · Čeká")
        rule.onNodeWithTag("queue-offer-q-1").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Platnost nabídky (hodiny)")
        rule.onNodeWithText("72").assertExists()
    }

    @Test
    fun aReleaseNeedsItsThresholdAndAColleaguesSaveIsNotOverwritten() {
        openPolicy()
        // The release checkbox (the waitlist's is on), inside the form's own scrolling column; the first is the
        // reservations' "Zobrazit zrušené" above it.
        rule.onAllNodes(isToggleable() and isOff())[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.onAllNodesWithText("Uložit").onFirst().performScrollTo().performClick()
        rule.waitForText("Pro uvolňování míst zadejte počet volných míst.")
        // Another phone saves the policy meanwhile: this one's save names the version it loaded.
        val path = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/reservation-events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/capacity-policy/"
        val loaded = managerPhoneCall("GET", path)
        managerPhoneCall("POST", path, """{"values":${loaded.get("values")},"expected_version":"${loaded.get("expected_version").asString}","request_token":"other-phone"}""")
        rule.onNodeWithText("Uvolnit, když zbývá volných míst nejvýše").performScrollTo().performTextInput("2")
        rule.onAllNodesWithText("Uložit").onFirst().performScrollTo().performClick()
        rule.waitForText("Nastavení mezitím změnil kolega. Načtěte ho znovu.")
    }
}
