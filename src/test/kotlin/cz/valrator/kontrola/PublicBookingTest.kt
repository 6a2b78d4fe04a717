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
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public customer's booking of an excursion ride (job 18), from the program's start: signed in
 * as jana.svobodova@example.org, Spolky, the organisation's page, the ride's event detail
 * (EventDetailContent2), "Rezervovat" on the next departure, the booking form (the first-commit ReservationSummary and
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
    }
}
