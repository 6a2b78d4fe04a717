/*
 * Submits the session's pending work or else releases the session, then clears the flag and calls
 * back once pending and booking are both null.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal suspend fun runLoadState(app: BookingSession, onUpdated: () -> Unit, stateTrain: MutableState<Boolean>) {
    if (app.pending != null) {
        app.submitPending()
    } else {
        app.release()
    }
    if (app.pending == null && app.booking == null) {
        stateTrain.value = false
        onUpdated()
    }
}
