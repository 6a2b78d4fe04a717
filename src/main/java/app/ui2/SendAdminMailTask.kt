/*
 * Sends one manual email built from an EmailMessage, first flushing the draft cache to
 * preferences. Two inputs choose the repository call. With no reservation scope, it replies to the
 * mailbox message named by replyText, which must then be non-null. With a reservation, a null
 * replyText sends a new reservation email and a non-null one replies inside it. The response's
 * state and detail come back as a ManualMailOutcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManualMailSendRequest
import cz.valrator.kontrola.data.ManualMailSendResponse

internal class SendAdminMailTask(
    private val mailbox: EmailDraftCache,
    private val reservation: ReservationMailScope?,
    private val application: M131Application,
    private val replyText: MutableState<String?>,
) {
    suspend fun run(input: EmailMessage): ManualMailOutcome {
        mailbox.flushToPreferences()
        val payload = ManualMailSendRequest(
            requestKey = input.requestKey,
            subject = input.subject,
            bodyHtml = input.bodyHtml,
        )
        val response: ManualMailSendResponse = if (reservation == null) {
            application.repository.replyMailboxMessage(replyText.value!!, payload)
        } else if (replyText.value == null) {
            application.repository.sendReservationEmail(
                reservation.organization,
                reservation.event,
                reservation.reservation,
                payload,
            )
        } else {
            application.repository.replyReservationEmail(
                reservation.organization,
                reservation.event,
                reservation.reservation,
                replyText.value!!,
                payload,
            )
        }
        return ManualMailOutcome(
            state = response.state,
            detail = response.detail,
        )
    }
}
