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
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public seat plan: once the organiser activates ride 4101's seat plan, its booking
 * (the event detail's "Rezervovat") asks for the tickets' seats: the summary's "Plánek míst" opens the plan
 * (SeatPlanContent, the seats assignSeats lets be picked), the chosen seats are booked and are no
 * longer free.
 */
@RunWith(RobolectricTestRunner::class)
class PublicSeatPlanTest : AppStartTest() {

    private fun openBooking() {
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Rezervovat")) }.isSuccess }
        rule.onAllNodesWithText("Rezervovat")[0].performClick()
        rule.waitForText("Dospělý · 250.00 Kč")
    }

    /** The plan activated, the steam train's booking with two adults, seats 5 and 6 of the railcar chosen, the contact filled in. */
    private fun chooseTwoSeats() {
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/rides/4101/seat-plan/", """{"action":"activate"}""")
        rule.openPublicSteamTrainEvent(signedIn = false)
        openBooking()
        rule.waitForText(": 48 / 48")
        repeat(2) { rule.onAllNodesWithText("+")[0].performClick() }
        // The summary's own scroll reaches below the test's small screen: its buttons are pressed by their click action.
        rule.onNodeWithText("Plánek míst").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Vybráno 0 z 2 míst")
        rule.onNodeWithText("5").performScrollTo().performClick()
        rule.onNodeWithText("6").performScrollTo().performClick()
        rule.waitForText("Vybráno 2 z 2 míst")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("2-5, 2-6 (2 / 2)")
        rule.onNodeWithText("Jméno a příjmení").performScrollTo().performTextInput("Malá")
        rule.onNodeWithText("E-mail").performScrollTo().performTextInput("eva.mala@example.org")
        rule.onNodeWithTag("public-reservation-privacy-consent").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theSeatsChosenInThePlanAreBookedAndTakenFromIt() {
        chooseTwoSeats()
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Rezervace byla přijata.")
        // Opened again, the plan has the two seats less ("Zpět" scrolls with the booking).
        rule.onNodeWithText("Zpět").performScrollTo().performClick()
        openBooking()
        rule.waitForText(": 46 / 48")
    }

    /** Back from the plan the card keeps the two adults; one more asks for a third seat and keeps the two chosen. */
    @Test
    fun theCountsStayAfterThePlanAndOneMoreAddsToThem() {
        chooseTwoSeats()
        rule.onAllNodesWithText("+")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("2-5, 2-6 (2 / 3)")
    }

    @Test
    fun aSeatBookedMeanwhileOnAnotherPhoneIsRefused() {
        chooseTwoSeats()
        otherPhonePost("public/reservations/", null, """{"request_token":"parni-jizda-do-prikladova","ride_id":4101,""" +
            """"quantities":{"1":1},"seat_keys":["2-6"],"surname":"Král","email":"karel.kral@example.org","privacy_consent":true}""")
        rule.onNodeWithTag("public-reservation-submit").performScrollTo().performClick()
        rule.waitForText("Vybraná místa už nejsou volná.")
    }
}
