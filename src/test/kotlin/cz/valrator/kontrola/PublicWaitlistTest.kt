package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import java.time.OffsetDateTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A full ride's waitlist: the manager sells the steam train's ride out, a passenger
 * asks for places in its queue from the event detail ("Přihlásit do fronty": the booking form with the
 * waitlist's preview, joinQueue); two places freed, the organiser offers them, the mailed link
 * opens the offer (CapacityOfferLoader) and "Přijmout nabídku" books them (CapacityOfferAccept2).
 */
@RunWith(RobolectricTestRunner::class)
class PublicWaitlistTest : AppStartTest() {
    private val organization = "5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10"
    private val event = "e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c"

    /** The manager sets ride 4101's capacity (its editor's save): at three it is sold out. */
    private fun steamRideCapacity(capacity: Int) {
        val start = OffsetDateTime.now().plusDays(1)
        managerPhoneCall("PATCH", "organizations/$organization/managed-events/$event/rides/4101/",
            """{"starts_at":"$start","ends_at":"${start.plusHours(3)}","ticket_valid_from":"$start","ticket_valid_until":"${start.plusHours(3)}",""" +
                """"reservation_capacity":$capacity,"max_tickets_per_reservation":10,"reservations_open":true}""")
    }

    /** The public customer jana asks for two adult places in the sold-out ride's queue. */
    private fun joinQueue() {
        rule.openPublicSteamTrainEvent(signedIn = true)
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Přihlásit do fronty")) }.isSuccess }
        rule.onNodeWithText("Přihlásit do fronty").performClick()
        rule.waitForText("Dospělý · 250.00 Kč")
        repeat(2) { rule.onAllNodesWithText("+")[0].performClick() }
        // The waitlist's preview prices the places that are not free yet.
        rule.waitForText("500 Kč")
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Svobodová")
        rule.onNodeWithText("Telefon").performTextInput("+420 602 111 222")
        // The consent sits in the summary's own scroll, which reaches below the test's small screen: it is ticked by its click action.
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Přihlásit do fronty").performScrollTo().performClick()
        rule.waitForText("Jste ve frontě náhradníků.")
    }

    /** Two places freed, the organiser offers them to her request (another phone, the manager); the link mailed to the passenger. */
    private fun offerPlaces(): String {
        steamRideCapacity(9) // its seven tickets sold and two places free
        val queue = managerPhoneCall("GET", "organizations/$organization/reservation-events/$event/waitlist/")
        val entry = queue.getAsJsonArray("entries").map { it.asJsonObject }.single { it.get("surname").asString == "Svobodová" }.get("id").asString
        managerPhoneCall("POST", "organizations/$organization/waitlist/$entry/actions/",
            """{"action":"offer","entry_id":"$entry","request_token":"t1","hours":24,"notify_email":true}""")
        return AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").single().lines().last()
    }

    @Test
    fun aFullRidesQueueIsJoinedAndTheMailedOfferAccepted() {
        steamRideCapacity(3)
        joinQueue()
        rule.openMailedLink(offerPlaces())
        // The link opens the offer over her home.
        rule.waitForText("Nabídnuto 2 míst pro 2 osob")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení rezervace.").performScrollTo().performClick()
        rule.onNodeWithText("Souhlasím se storno podmínkami.").performScrollTo().performClick()
        rule.onNodeWithText("Přijmout nabídku").performScrollTo().performClick()
        rule.waitForText("Rezervace R-")
        rule.waitForText("Potvrzená · 2 × · 500.00 Kč")
    }
}
