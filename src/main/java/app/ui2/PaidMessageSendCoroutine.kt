/*
 * Sends a paid message and reports the result through a callback and Compose states. invoke gives
 * the draft state, draft registry, request and sender to sendPaidMessage, together with a
 * SendPaidMessageCoroutine bound to the application, event and organization. On success the
 * returned message text goes to onMessage, and on failure a text goes to errorState. sendingState
 * is set to false on every exit.
 */
package app.ui2

import app.ui2.AdPreviewKt.sendPaidMessage
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PaidMessageRequest
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal class PaidMessageSendCoroutine(
    private val state: PaidMessageState,
    private val draftRegistry: DraftRegistry,
    private val request: PaidMessageRequest,
    private val requestSender: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val application: M131Application,
    private val eventId: String,
    private val organizationId: String,
    private val errorState: MutableState<String?>,
    private val sendingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
        val dto = sendPaidMessage(
                state = state,
                draftRegistry = draftRegistry,
                request = request,
                requestSender = requestSender,
                send = SendPaidMessageCoroutine(
                    application = application,
                    eventId = eventId,
                    organizationId = organizationId
                )
            )
            onMessage(dto.message)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // A save conflict shows its own message; any other failure goes through
            // extractErrorMessage with a fixed fallback text.
            errorState.value =
                if (error is SaveRequestConflictException) error.message else extractErrorMessage(
                    error,
                    "Výsledek není potvrzen. Použijte Opakovat ověření; novou zprávu nezakládejte.",
                    null
                )
        } finally {
            sendingState.value = false
        }
    }
}
