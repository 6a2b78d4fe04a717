/*
 * Confirms that an unread incoming mailbox message has been read, and drives busy and error flags
 * held in Compose state. Only unread incoming items of kind message get past the guard, and only
 * while enabled. The confirmation waits one frame and checks enabled again before it calls the
 * callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import java.util.concurrent.CancellationException

class MailboxReadConfirmation(
    private val message: SystemMailboxMessageDto,
    private val onConfirm: suspend (SystemMailboxMessageDto) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val errorText: MutableState<String?>
) {

    suspend fun run() {
        if (!enabled.value || !message.isUnread || message.direction != "incoming" || message.kind != "message") {
            return
        }
        busy.value = true
        errorText.value = null
        try {
            // Waits for the next frame, then confirms only if still enabled.
            withFrameNanos { }
            if (enabled.value) {
                onConfirm(message)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stays cancelled instead of showing
            // up as an error message.
            throw e
        } catch (e: Exception) {
            errorText.value = "Přečtení e-mailu se nepodařilo potvrdit. " + getErrorMessage(e)
        } finally {
            busy.value = false
        }
    }
}
