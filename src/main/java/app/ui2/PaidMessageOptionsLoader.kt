/*
 * Loads paid-message options for state2 and context from the application's repository and stores
 * them in optionsState. It clears errorState first, so an earlier error disappears. The scope
 * argument of this suspend function is never used.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PaidMessageOptionsDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class PaidMessageOptionsLoader(
    private val errorState: MutableState<Any?>,
    private val application: M131Application,
    private val state2: String,
    private val context: String,
    private val optionsState: MutableState<PaidMessageOptionsDto?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        errorState.value = null
        runCatching { application.repository.paidMessageOptions(state2, context) }
            .onSuccess { optionsState.value = it }
            .onFailure {
                // runCatching also catches cancellation, so it is rethrown here to let the
                // coroutine stop instead of showing a load error.
                if (it is CancellationException) throw it
                errorState.value = extractErrorMessage(it as Exception, "Příjemce se nepodařilo načíst.", null)
            }
    }
}
