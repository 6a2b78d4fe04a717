/*
 * Runs a save action and routes its outcome into Compose state. On success it starts a refresh
 * through EventComposables.launchUpdate with the held states, scope and source text. On failure it
 * stores a Czech error message built by extractErrorMessage. Either way, the saving flag is
 * cleared last.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SaveChangesCoroutine(
    private val action: suspend () -> Unit,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val sourceText: String,
    private val draftState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val originalState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val savingState: MutableState<Boolean>
) {
    suspend fun run() {
        // runCatching turns any throw from action into the failure branch, so run itself does not
        // rethrow it and the flag reset below is always reached.
        runCatching { action() }
            .onSuccess {
                EventComposables.launchUpdate(
                    draftState,
                    scope,
                    errorState,
                    originalState,
                    application,
                    sourceText,
                    nameState,
                    flagState
                )
            }
            .onFailure { throwable ->
                errorState.value = extractErrorMessage("Změnu se nepodařilo uložit.", throwable)
            }
        EventComposables.categories
        savingState.value = false
    }
}
