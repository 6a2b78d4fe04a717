/*
 * Runs a suspending block while publishing busy, error and result states to Compose, clearing
 * error and result first and counting successful runs in retryState.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

private class RetryCoroutine2(
    private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<String?>,
    private val retryState: MutableIntState,
    private val fallbackTitle: String,
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        try {
            busyState.value = true
            errorState.value = null
            resultState.value = null
            block()
            // The block may set a result itself; otherwise the fallback title marks success.
            if (resultState.value == null) resultState.value = fallbackTitle
            retryState.intValue += 1
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            throw exception
        } catch (exception: Exception) {
            errorState.value = getErrorMessage(exception)
        } finally {
            busyState.value = false
        }
    }
}
