package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reservation's lifecycle from the program's start: in Rezervace the manager vedouci
 * opens a reservation and runs its other actions through reservationActionCoroutine:
 * the unpaid warning and its deadline (POST …/warn-unpaid/), the cancellation of a paid reservation
 * and its refund (POST …/cancel/, …/refunds/…/complete/), a lapsed guarantee's restoring (…/payment/), and the internal note
 * (ReservationNoticeContent mode 1 and ReservationActionContent kind 1: PATCH …/reservations/{id}/ with the note alone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReservationLifecycleTest : AppStartTest() {

    private fun openReservation(id: String) {
        rule.openReservationEvent()
        rule.openEventReservation(id)
    }

    private fun click(text: String) {
        rule.waitForText(text)
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** Waits for [text] in an open dialog (a window of its own, which the screen's text leaves out). */
    private fun inDialog(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anUnpaidReservationIsWarnedAndItsDeadlineExtended() {
        openReservation("R-1001")
        click("Upozornit na neuhrazenou rezervaci")
        rule.waitForText("Upozornění na úhradu bylo odesláno na jana.svobodova@example.org.")
        assertTrue(AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").any { it.startsWith("Neuhrazená rezervace R-1001") })
        // Warned once: the warning is no longer offered, its deadline may be extended.
        click("Prodloužit lhůtu úhrady")
        rule.waitForText("Lhůta úhrady byla prodloužena")
        rule.onNodeWithText("Upozornit na neuhrazenou rezervaci").assertDoesNotExist()
    }

    @Test
    fun aCancelledPaidReservationOwesARefundUntilItIsConfirmed() {
        openReservation("R-1001")
        click("Zaplaceno")
        rule.waitForText("Uhrazeno")
        click("Zrušit rezervaci")
        // A paid reservation is cancelled only with the account its money goes back to.
        click("Potvrdit zrušení")
        rule.waitForText("Zaplacená rezervace potřebuje účet pro vrácení peněz.")
        rule.onNodeWithText("Účet nebo IBAN pro vratku").performScrollTo().performTextInput("123456789/0800")
        click("Potvrdit zrušení")
        rule.waitForText("Rezervace byla zrušena a zákazník dostal e-mail.")
        rule.waitForText("Zrušeno")
        assertTrue(AppStartTest.server!!.linksSentTo("jana.svobodova@example.org").any { it.startsWith("Zrušení rezervace R-1001") })
        click("Potvrdit skutečné vrácení peněz")
        rule.waitForText("Vrácení peněz bylo potvrzeno.")
        rule.waitForText("Vrácení potvrzeno:")
        rule.onNodeWithText("Potvrdit skutečné vrácení peněz").assertDoesNotExist()
        // A cancelled reservation no longer takes a welcome e-mail, but its cancellation notice.
        rule.onNodeWithText("Odeslat uvítací e-mail").assertDoesNotExist()
        click("Odeslat oznámení o zrušení")
        rule.waitForText("Oznámení o zrušení bylo odesláno na jana.svobodova@example.org.")
    }

    @Test
    fun aLapsedGuaranteeIsRestored() {
        // R-0999's payment deadline passed at the server's start (the data file).
        openReservation("R-0999")
        rule.waitForText("Garance míst uvolněna: lhůta úhrady uplynula")
        // ReservationNoticeContent (mode 0) and ReservationActionContent (kind 0, ForceReservationGuarantee).
        click("Obnovit garanci míst")
        inDialog("zajistit již zaplacenou cestu i nad kapacitní limit")
        rule.onNodeWithText("Vynutit místa").performClick()
        // The reservation it answers is shown, its guarantee held and a new deadline to pay.
        rule.waitUntil(20_000) { runCatching { !rule.screen().contains("Garance míst uvolněna") }.getOrDefault(false) }
        rule.waitForText("Prodloužit lhůtu úhrady")
    }

    @Test
    fun theInternalNoteIsSaved() {
        openReservation("R-1001")
        click("Interní poznámka")
        rule.waitForText("Poznámka cestujícího (beze změny)")
        rule.onNodeWithTag("reservation-note-text").performTextClearance()
        rule.onNodeWithTag("reservation-note-text").performTextInput("Volat před odjezdem.")
        rule.onNodeWithText("Uložit poznámku").performClick()
        rule.waitForText("Interní poznámka: Volat před odjezdem.")
    }
}
