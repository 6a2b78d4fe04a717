/*
 * Runs the action and, if it succeeds, marks the server as up with a recovered status. Other
 * exceptions are handed to BusyFlagController.handleServerFailure. Cancellation is rethrown, and
 * busy is cleared in finally on every path.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

suspend fun serverStateRecovery(
    onError: suspend () -> Unit,
    serverDown: MutableState<Boolean>,
    status: MutableState<String>,
    error: (String, Boolean) -> Unit,
    message: MutableState<String?>,
    busy: MutableState<Boolean?>,
) {
    try {
        try {
				onError()
				serverDown.value =
					false
				status.value =
					"Stav serveru je obnovený."
            return
        } catch (error2: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as a server failure.
            throw error2
        } catch (error2: Exception) {
				BusyFlagController.handleServerFailure(
					error,
					serverDown,
					status,
					message,
					error2,
					false,
				)
            return
        }
    } finally {
        busy.value =
            false
    }
}
