/*
 * Marks the opened mail message as read, either in the mailbox or within a reservation scope,
 * after waiting one frame. It acts only on unread incoming entries of kind message. It checks the
 * server's answer, swaps in the returned message if the same detail is still open, runs the
 * callback and reloads the mail page through fetchMailPage. Progress, error and result flags are
 * shared Compose states. successState is raised only when a failure occurs before the read was
 * confirmed.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import cz.valrator.kontrola.M131Application
import app.ui2.AdPreviewKt.fetchMailPage
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.MailMessageSummaryDto as MailMessageDto
import kotlin.coroutines.cancellation.CancellationException

internal class MarkMessageReadTask(
    private val reservation: ReservationMailScope?,
    private val application: M131Application,
    private val actionCallback: () -> Unit,
    private val detailState: MutableState<MailMessageDetailDto?>,
    private val successState: MutableState<Boolean>,
    private val markingInProgress: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val listState: MutableState<List<MailMessageDto>>,
    private val badgeState: MutableState<MailReadBadgeDto?>,
    private val scopeState: MutableIntState,
    private val messageState: MutableState<MailPage?>
) {

    suspend fun run() {
        val detail = detailState.value ?: return
        val message = detail.message
        // Reset before any early return, so a flag left over from an earlier message does not
        // persist.
        successState.value = false
        // Outgoing, already read or non-message entries return here, leaving the progress and
        // error states untouched.
        if (!message.isUnread || message.direction != "incoming" || message.kind != "message") return

        markingInProgress.value = true
        errorMessageState.value = null
        var receiptConfirmed = false

        try {
            // Wait for the next frame
            withFrameNanos { }
            // The user may have opened another message in the meantime
            if (detailState.value?.message?.id != message.id) return

            // A null reservation selects the mailbox endpoint; otherwise the organization, event
            // and reservation values scope the call.
            val response = if (reservation == null) {
                application.repository.markMailboxMessageRead(message.id)
            } else {
                application.repository.markReservationEmailRead(
                    reservation.organization,
                    reservation.event,
                    reservation.reservation,
                    message.id
                )
            }
            // The response must echo the same id and no longer be unread. Anything else counts as
            // an unconfirmed read and goes to the generic catch below.
            if (response.message.id != message.id || response.message.isUnread) {
                throw IllegalStateException("Server nepotvrdil přečtení otevřeného e-mailu.")
            }
            receiptConfirmed = true
            // Checked again because another message may have been opened during the network call;
            // only a matching detail is replaced.
            if (detailState.value?.message?.id == message.id) {
                detailState.value = detail.copy(message = response.message)
            }

            actionCallback()
            // Runs only after a confirmed read. A failure here reaches the catch with
            // receiptConfirmed true, so only the plain error description is shown.
            messageState.value = fetchMailPage(reservation, application, listState, badgeState, scopeState)
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // error.
            throw error
        } catch (error: Exception) {
            // Example: an id mismatch before confirmation sets the flag true and prefixes the
            // stays-active warning; a reload failure after confirmation sets it false.
            successState.value = !receiptConfirmed
            errorMessageState.value = if (receiptConfirmed) {
                describeError(error)
            } else {
                "Přečtení e-mailu se nepodařilo potvrdit. Upozornění zůstává aktivní. ${describeError(error)}"
            }
        } finally {
            // Runs on every exit from the try, including the early return for a changed message
            // and cancellation.
            markingInProgress.value = false
        }
    }
}
