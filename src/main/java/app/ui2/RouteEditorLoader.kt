/*
 * Fetches the route editor for a route on one rail network and stores it in Compose state. On
 * success the editor replaces the old one, and every state tied to the previous editor is reset:
 * selection, pending value, lists, clear flag, filter and sort. The chosen consist id is kept only
 * if the new editor still lists it. A failure other than cancellation is stored as an error
 * message. The done flag is set to false after either outcome.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.RoutePlanningRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RouteEditorLoader(
    private val repository: RoutePlanningRepository,
    private val routeId: String,
    private val railNetwork: ManagedRailNetworkDto,
    private val editorState: MutableState<ManagedRouteEditorDto?>,
    private val selectedState: MutableState<Any?>,
    private val pendingState: MutableState<Long?>,
    private val consistState: MutableState<List<Any>>,
    private val loadState: MutableState<List<Any>>,
    private val saveState: MutableState<List<Any>>,
    private val clearState: MutableState<Boolean?>,
    private val itemsState: MutableState<List<Any>>,
    private val consistIdState: MutableState<String?>,
    private val filterState: MutableState<Any?>,
    private val sortState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val doneState: MutableState<Boolean>,
    private val continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            repository.editor(
                routeId,
                railNetwork.id,
            )
        }.onSuccess { editor ->
            editorState.value = editor
            // Cleared because these values referred to items in the previously loaded editor.
            selectedState.value = null
            pendingState.value = null
            consistState.value = emptyList()
            loadState.value = emptyList()
            saveState.value = emptyList()
            clearState.value = null
            itemsState.value = emptyList()
            // Keep the chosen consist only if the loaded editor still offers it.
            consistIdState.value = consistIdState.value?.takeIf { current ->
                editor.consists.any { it.id == current }
            }
            filterState.value = null
            sortState.value = null
        }.onFailure {
            // runCatching also captures cancellation, so it is rethrown here; in that case the
            // done flag below is not reset.
            if (it is CancellationException) throw it
            errorState.value = extractErrorMessage(it as Exception, "Vybranou železniční síť se nepodařilo načíst.", null)
        }
        // Reached after success or after an ordinary failure.
        doneState.value = false
    }
}
