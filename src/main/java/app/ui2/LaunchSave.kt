package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) {
    (this as MutableState<Any?>).value = value
}

/**
 * Runs a save job in the scope: busy is set and the old error and success texts are cleared
 * first; success shows the message (unless the job left its own, such as a key shown once) and bumps the counter (so the screen reloads), a failure shows
 * the server's or the exception's text. Busy is cleared on both paths.
 */
fun launchSave(
    scope: CoroutineScope,
    busyState: MutableState<*>,
    errorState: MutableState<*>,
    successState: MutableState<*>,
    counter: IntState,
    message: String,
    job: suspend () -> Any?,
): Job {
    busyState.put(true)
    errorState.put(null)
    successState.put(null)
    return scope.launch {
        try {
            job()
            if (successState.value == null) successState.put(message)
            (counter as? MutableIntState)?.let { it.intValue += 1 }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.put(extractErrorMessage(e, "Operaci se nepodařilo dokončit.", null))
        } finally {
            busyState.put(false)
        }
    }
}
