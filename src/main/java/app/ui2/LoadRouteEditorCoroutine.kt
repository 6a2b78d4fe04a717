/*
 * Loads route-editor data for an organization and the network of an optional route, then writes
 * the outcome into Compose states owned by the caller. An available editor sets the editor, route
 * and available states together. An unavailable editor or a failed request sets only the error
 * text.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.coroutines.cancellation.CancellationException

class LoadRouteEditorCoroutine(
    private val application: M131Application,
    private val entity: OrganizationEntity,
    private val dto: ManagedRouteDto?,
    private val editorState: MutableState<ManagedRouteEditorDto?>,
    private val routeState: MutableState<ManagedRouteDto?>,
    private val availableState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {

    /** Requests editor data and converts transport failures into user-facing text. */
    suspend fun load() {
        runCatching {
            // A null dto, or a null anywhere along its dataset and network chain, sends an empty
            // string as the network id instead of failing.
            application.repository.managedRouteEditor(entity.id, dto?.dataset?.network?.id.orEmpty())
        }.onSuccess { editor ->
            if (editor.available) {
                editorState.value = editor
                routeState.value = dto
                availableState.value = true
            } else {
                errorState.value = editor.message
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // runCatching also catches coroutine cancellation, so it is rethrown just above. Only
            // other failures get here; they are passed with a Czech default text saying the route
            // editor could not be loaded.
            errorState.value = extractErrorMessage(
                error as Exception,
                "Editor trasy se nepodařilo načíst.",
                null,
            )
        }
        // Cleared after either branch; a cancellation is rethrown and does not reach this
        // line.
        loadingState.value = false
    }
}
