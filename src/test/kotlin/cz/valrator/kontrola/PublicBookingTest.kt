package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public customer's booking of an excursion ride, from the program's start: signed in
 * as jana.svobodova@example.org, Spolky, the organisation's page, the ride's event detail
 * (EventDetailContent2), "Rezervovat" on the next departure, the booking form (ReservationSummary and
 * ReservationSubmitContent, through RideSeriesSubmission) and
 * `POST public/reservations/` (bookingSubmitAction, SubmitReservation).
 */
@RunWith(RobolectricTestRunner::class)
class PublicBookingTest : AppStartTest() {

    private fun openTheBooking(signedIn: Boolean = true) {
        rule.openPublicSteamTrainEvent(signedIn)
        rule.waitForText("Nejbližší odjezd")
        rule.onAllNodesWithText("Rezervovat")[0].performClick()
        rule.waitForText("Souhlasím se zpracováním údajů pro vyřízení rezervace.")
    }

    @Test
    fun theCustomerBooksTwoSeatsOnTheNextDeparture() {
        openTheBooking()
        // One adult (250 Kč) and one child (120 Kč), the event's ticket offers.
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[1].performClick()
        // The price the server previews for them (FarePreviewCoroutine).
        rule.waitForText("370 Kč")
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Svobodová")
        rule.onNodeWithText("Telefon").performTextInput("+420600111222")
        // The consent sits in the summary's own scroll, which reaches below the test's small screen: it is ticked by its click action.
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Rezervace byla přijata. Potvrzení najdete také v e-mailu.")
        rule.waitForText("· Potvrzená · 2 × · 370.00 Kč")
    }

    @Test
    fun withoutSignInTheBookingAsksForAnEmailAndGoesToTheAnonymousEndpoint() {
        openTheBooking(signedIn = false)
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Novák")
        rule.onNodeWithText("E-mail").performTextInput("petr.novak@example.org")
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Rezervace byla přijata. Potvrzení jsme poslali e-mailem.")
        // The confirmation the stand-in mailed, naming the reservation.
        assertTrue(AppStartTest.server!!.linksSentTo("petr.novak@example.org").single().startsWith("Rezervace R-"))
    }

    /** Without an e-mail the anonymous booking is refused with the server's reason, its field's first message (`{"email": […]}`). */
    @Test
    fun withoutSignInABookingWithoutAnEmailShowsTheServersReason() {
        openTheBooking(signedIn = false)
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Novák")
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Toto pole nesmí být prázdné.")
    }

    /** The booking's "Storno podmínky" show the refund rules the organisation's manager set (DashboardContent 15). */
    @Test
    fun theBookingsCancellationConditionsShowTheRefundRules() {
        managerPhoneCall("PATCH", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/cancellation-policy/",
            """{"enabled":true,"html":"Storno podle dnů před jízdou.","rules":[{"days":7,"percent":80}]}""")
        openTheBooking(signedIn = false)
        rule.onNodeWithText("Storno podmínky").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Alespoň 7 dní: 80 % zpět").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The manager adds a ride of three hours to the steam-train event, three days from now, with [capacity] seats; then,
     * without sign-in, the next departure's booking, with the added ride ticked under "Navazující jízdy".
     */
    private fun bookWithAnAddedRide(capacity: Int) {
        val start = java.time.OffsetDateTime.now().plusDays(3)
        val added = managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/managed-events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/rides/",
            """{"starts_at":"$start","ends_at":"${start.plusHours(3)}","ticket_valid_from":"$start","ticket_valid_until":"${start.plusHours(3)}","reservation_capacity":$capacity}""")
            .getAsJsonObject("ride").get("id").asLong
        openTheBooking(signedIn = false)
        rule.onNodeWithTag("public-connection-$added").performScrollTo().performClick()
    }

    /**
     * A booking of two rides of the event without sign-in: the second ride chosen beside the first
     * (RideListContent, "Navazující jízdy"), an adult on the first and two children on the second, booked together
     * (`ride_selections`): a reservation of each ride with its own tickets and amount, in the one confirmation mailed.
     */
    @Test
    fun aBookingOfTwoRidesGivesAReservationOfEachRide() {
        bookWithAnAddedRide(40)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("+").fetchSemanticsNodes().size == 4 }
        rule.onAllNodesWithText("+")[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        repeat(2) { rule.onAllNodesWithText("+")[3].performScrollTo().performSemanticsAction(SemanticsActions.OnClick) }
        rule.waitForText("490 Kč")
        rule.onNodeWithText("Jméno a příjmení").performScrollTo().performTextInput("Novák")
        rule.onNodeWithText("E-mail").performScrollTo().performTextInput("petr.novak@example.org")
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Rezervace byla přijata. Potvrzení jsme poslali e-mailem.")
        // The one confirmation mailed for both: "Rezervace R-…, R-…: …", a line a ride.
        val mail = AppStartTest.server!!.linksSentTo("petr.novak@example.org").single()
        assertTrue(mail, Regex("^Rezervace R-\\S+, R-\\S+:").containsMatchIn(mail) && mail.contains(": 1 × · 250.00 Kč") && mail.contains(": 2 × · 240.00 Kč"))
    }

    /**
     * A ride the manager added to the event later is offered under "Navazující jízdy" and, ticked, gets a card
     * with its free seats (the capacity the manager gave it) and the event's route, as the next departure's card.
     */
    @Test
    fun aRideAddedLaterShowsItsFreeSeatsAndRoute() {
        bookWithAnAddedRide(30)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Ukázkov – Příkladov · 3 h").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("Volná místa").assertCountEquals(2)
    }

    /** "Zrušit rezervaci" under the booking asks first, over the refund rules the manager set, then cancels. */
    @Test
    fun aReservationCancelledUnderTheBookingShowsItsRefundRulesFirst() {
        managerPhoneCall("PATCH", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/cancellation-policy/",
            """{"enabled":true,"html":"Storno podle dnů před jízdou.","rules":[{"days":14,"percent":50}]}""")
        openTheBooking()
        rule.onAllNodesWithText("+")[1].performClick()
        rule.onNodeWithText("Jméno a příjmení").performTextInput("Svobodová")
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // "Seznámil/a jsem se se storno podmínkami.": the one checkbox without a tag.
        rule.onNode(isToggleable() and SemanticsMatcher.keyNotDefined(SemanticsProperties.TestTag)).performScrollTo()
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("· Potvrzená · 1 × · 120.00 Kč")
        val id = rule.onNode(hasText("· Potvrzená · 1 × · 120.00 Kč", substring = true)).fetchSemanticsNode()
            .config[SemanticsProperties.Text].single().text.removePrefix("Rezervace ").substringBefore(" ")
        rule.onNodeWithText("Zrušit rezervaci $id").performScrollTo().performClick()
        // A dialog is a second root, which waitForText does not read.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Alespoň 14 dní: 50 % zpět").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zrušit rezervaci").performClick()
        rule.waitForText("Rezervace byla zrušena.")
        rule.waitForText("$id · Parní jízda do Příkladova · Zrušená")
    }
}
