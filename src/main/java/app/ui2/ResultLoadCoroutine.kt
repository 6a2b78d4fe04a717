/*
 * Loads a mail page into pendingResult and tracks the busy and error flags around the load. The
 * busy flag is set and the old error cleared before the load starts, and the finally block always
 * clears busy again.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException

suspend fun resultLoadCoroutine(
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    view: ReservationMailScope,
    application: M131Application,
    source: MutableState<MediaFilter?>,
    recipient: MutableState<String>,
    errorReason: IntState,
    pendingResult: MutableState<MailPage?>,
) {
    busyState.value = true
    errorState.value = null
    try {
        val view_2 = view
        val application_2 = application
        val source_2 = source
        val recipient_2 = recipient
        val errorReason_2 = errorReason

        pendingResult.value = getValue(
            current = view_2,
            application = application_2,
            source = source_2,
            recipient = recipient_2,
            error = errorReason_2
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On failure pendingResult is left as it was, and only the error message changes.
        errorState.value = getErrorMessage(e)
    } finally {
        busyState.value = false
    }
}
