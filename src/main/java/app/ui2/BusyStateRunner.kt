/*
 * Runs a suspend task under Compose state: the busy flag is raised and stale messages are cleared
 * first. Success then posts the success message and bumps the refresh counter, failure posts the
 * error text, and the busy flag drops in every case.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class BusyStateRunner(private val task: suspend () -> Unit, private val successMessage: String, private val busyState: MutableState<Boolean>, private val errorState: MutableState<String?>, private val successState: MutableState<String?>, private val refreshState: MutableIntState) {
    suspend fun run() {
        BusyFlagController.setBusy(busyState, true)
        errorState.value = null
        successState.value = null
        try {
            task()
            successState.value = successMessage
            refreshState.intValue += 1
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of being shown as an
            // error.
            throw cancellation
        } catch (error: Exception) {
            errorState.value = getErrorMessage(error)
        } finally {
            BusyFlagController.setBusy(busyState, false)
        }
    }
}
