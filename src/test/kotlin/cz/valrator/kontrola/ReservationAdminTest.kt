package cz.valrator.kontrola

import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Reservation administration from the program's start: the manager vedouci opens an event's
 * reservation in Rezervace and records its payment (POST …/reservations/{id}/payment/), or e-mails
 * its tickets (POST …/send-tickets/); a ride's passengers are reminded (POST …/reminders/), a scheduled
 * reminder is moved or cancelled (PATCH …/reminders/).
 */
@RunWith(RobolectricTestRunner::class)
class ReservationAdminTest : AppStartTest() {

    @Test
    fun recordingAPaymentMarksTheReservationPaid() {
        rule.openReservationEvent()
        rule.waitForText("R-1001")
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Potvrzeno")
        rule.waitForText("Zaplaceno")
        rule.onNodeWithText("Zaplaceno").performClick()
        rule.waitForText("Platba byla zaznamenána.")
        rule.onNodeWithText("Uhrazeno").assertExists()
        // A paid reservation is not offered the payment again (can_mark_paid is false).
        rule.onNodeWithText("Zaplaceno").assertDoesNotExist()
    }

    /** The event's summary counts its reservations not paid: R-1001 paid meanwhile, R-0999 and R-1002 still to pay. */
    @Test
    fun theEventsSummaryCountsItsUnpaidReservations() {
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/reservation-events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/reservations/R-1001/payment/", """{"paid":true}""")
        rule.openReservationEvent()
        rule.waitForText("Rezervací: 3 · nezaplaceno: 2")
    }

    /** Back from the detail's payment, the event's reservations are loaded again: one unpaid less, R-1001's row offers no payment. */
    @Test
    fun aPaymentRecordedInTheDetailIsShownOnTheEvent() {
        rule.openReservationEvent()
        rule.waitForText("Rezervací: 3 · nezaplaceno: 3")
        val offered = rule.onAllNodesWithText("Zaplaceno").fetchSemanticsNodes().size
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Zaplaceno")
        rule.onNodeWithText("Zaplaceno").performClick()
        rule.waitForAnswer("Platba byla zaznamenána.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Rezervací: 3 · nezaplaceno: 2")
        assertEquals(offered - 1, rule.onAllNodesWithText("Zaplaceno").fetchSemanticsNodes().size)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // the detail's second button lies below a small screen's edge
    fun sendingTheTicketsMailsThemAndOffersThemAgain() {
        rule.openReservationEvent()
        rule.waitForText("R-1002")
        rule.onNodeWithText("R-1002").performClick()
        rule.waitForText("Odeslat jízdenky")
        rule.onNodeWithText("Odeslat jízdenky").performClick()
        rule.waitForText("Jízdenky byly odeslány na karel.kral@example.org.")
        // The event is reloaded and the reservation, now with tickets_sent_at, offers them again.
        rule.waitForText("Odeslat jízdenky znovu")
        val mails = AppStartTest.server!!.linksSentTo("karel.kral@example.org")
        assertTrue(mails.toString(), mails.any { it.startsWith("Jízdenky k rezervaci R-1002") && "H9W3-LB45D" in it })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // the reminders stand below the reservations, the export and the seat plans
    fun aRidesPassengersAreRemindedButNotAfterTheRide() {
        rule.openReservationEvent()
        rule.waitForText("Hromadné připomenutí")
        // Ride 4100 ended yesterday, 4101 is running now.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Připomenout").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("Připomenout")[0].performScrollTo().performClick()
        rule.waitForText("Jízda už skončila; připomenutí se posílá jen před jízdou nebo během ní.")
        rule.onAllNodesWithText("Připomenout")[1].performScrollTo().performClick()
        rule.waitForText("Připomenutí bylo odesláno e-mailem 2 cestujícím.")
        listOf("jana.svobodova@example.org", "karel.kral@example.org").forEach { email ->
            assertTrue(email, AppStartTest.server!!.linksSentTo(email).any { it.startsWith("Připomínka: Parní jízda do Příkladova") })
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the scheduled batch stands below the reminders
    fun aScheduledReminderIsMovedToAnotherTime() {
        rule.openReservationEvent()
        rule.waitForText("Naplánováno")
        rule.onNodeWithText("Upravit plán").performClick()
        // The card is a dialog, a second root: its texts are looked up by node.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Úprava připomínky").fetchSemanticsNodes().isNotEmpty() }
        // The time button of the card (HH:mm) opens the time picker; 23:45 is set there.
        rule.onNode(SemanticsMatcher("time button") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d{2}:\\d{2}").matches(it.text) }
        }).performClick()
        rule.waitForIdle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(23, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("23:45").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Uložit") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Plán připomínky byl uložen.")
        // The event's reload shows the batch at its new time.
        rule.waitForText("T23:45")
    }

    /** "Neodeslat připomenutí" of the batch's editor (ReminderScreenContent) makes its save a cancel. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aScheduledReminderIsCancelled() {
        rule.openReservationEvent()
        rule.waitForText("Naplánováno")
        rule.onNodeWithText("Upravit plán").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Neodeslat připomenutí").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Neodeslat připomenutí").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Toto připomenutí se neodešle.", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Uložit") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Naplánovaná připomínka byla zrušena.")
        // The event's reload shows the batch cancelled, no longer to be edited.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Upravit plán").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Naplánováno").assertDoesNotExist()
    }

    /** ReservationScreen's "Přesunout" behind its expand arrow asks the events route's "Přesunout akci do koše?"; the event leaves the list. */
    @Test
    fun anEventIsMovedToTheTrashThroughTheExpandArrow() {
        moveToTheTrash("Motoráček po úsecích")
        // Back in the reloaded list of events, without it.
        rule.waitUntil(20_000) {
            rule.onAllNodesWithText("Parní jízda do Příkladova").fetchSemanticsNodes().isNotEmpty()
                && rule.onAllNodesWithText("Motoráček po úsecích").fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun anEventWithReservationsOnARunningRideStaysOutOfTheTrash() {
        moveToTheTrash("Parní jízda do Příkladova")
        rule.waitForText("Akce má jízdy s platnými rezervacemi; do koše ji lze přesunout až po nich.")
    }

    private fun moveToTheTrash(title: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Rezervace")
        rule.waitForText(title)
        rule.onNodeWithText(title).performClick()
        rule.waitForText("Zobrazit zrušené")
        rule.onNode(SemanticsMatcher("the expand arrow") { node ->
            node.config.getOrNull(SemanticsProperties.Role) == Role.Button && node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }).performScrollTo().performClick()
        // Below the event's and its rides' buttons.
        rule.onNodeWithText("Přesunout").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Přesunout akci do koše?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Přesunout do koše").performClick()
    }

    /** In ReservationScreen: the events searched, the opened event's reservations searched, and R-1001's row left with its "Zaplaceno". */
    private fun findSvobodovaInTheSteamTrain() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Rezervace")
        rule.waitForText("Motoráček po úsecích")
        rule.onNodeWithText("Hledat rezervaci").performTextInput("Parní")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Motoráček po úsecích").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Zobrazit zrušené")
        rule.onNodeWithText("Hledat rezervaci").performTextReplacement("Svobodová")
        rule.waitUntil(20_000) {
            rule.onAllNodesWithText("R-1001").fetchSemanticsNodes().isNotEmpty() && rule.onAllNodesWithText("R-1002").fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun aReservationFoundBySearchIsConfirmedPaidInItsDialog() {
        findSvobodovaInTheSteamTrain()
        rule.onNodeWithText("Zaplaceno").performClick()
        rule.onNode(hasText("Potvrdit") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Platba byla zaznamenána.")
        // The reloaded reservation is paid: no payment is offered, its detail says so.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zaplaceno").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Uhrazeno")
    }

    @Test
    fun aPaymentRecordedMeanwhileOnAnotherPhoneIsRefused() {
        findSvobodovaInTheSteamTrain()
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/reservation-events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/reservations/R-1001/payment/", """{"paid":true}""")
        rule.onNodeWithText("Zaplaceno").performClick()
        rule.onNode(hasText("Potvrdit") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Platba už je zaznamenána.")
    }
}
