/*
 * Resets the busy, error and loaded state, then runs the action. On success it publishes the
 * message as loaded text, or null if the message is blank. On failure it stores the error text
 * instead, and busy is cleared in finally.
 */
package app.ui2

import androidx.compose.runtime.MutableState

suspend fun loadOptionalText(
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    loaded: MutableState<String?>,
    message: String,
    onError: suspend () -> Unit,
) {
	busy.value =
		true
	error.value =
		null
	loaded.value =
		null
    try {
        try {
				onError()
				loaded.value =
					if (!message.isBlank()) {
						message
					} else {
						null
					}
        } catch (cause: Exception) {
			error.value =
				getErrorMessage(
					cause,
				)
        }
    } finally {
		busy.value =
			false
    }
}
