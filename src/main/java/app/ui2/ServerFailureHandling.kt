package app.ui2

import androidx.compose.runtime.MutableState
import java.io.IOException

/**
 * The shared failure handler of the server-state actions (ServerStateRecovery): a connection
 * failure or a server error (HTTP 5xx) marks the server as down; the error text goes to [message]
 * and the status line, and is handed on to [onError] with [fatal].
 */
fun BusyFlagController.handleServerFailure(
    onError: (String, Boolean) -> Unit,
    serverDown: MutableState<Boolean>,
    status: MutableState<String>,
    message: MutableState<String?>,
    error: Throwable,
    fatal: Boolean,
) {
    val text = describeError("Server neodpověděl.", error)
    val down = error is IOException || ((error as? retrofit2.HttpException)?.code() ?: 0) >= 500
    serverDown.value = down
    status.value = if (down) "Server je nedostupný." else text
    message.value = text
    onError(text, fatal)
}
