/*
 * Loads the editor payload for one managed route and stores it in state, or stores the server's
 * message or a failure text instead. A launchable wrapper class maps its callers' loosely typed
 * states onto that function.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ui2.MainScreenContent2.Companion.setBooleanValue
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import java.util.concurrent.CancellationException

internal suspend fun loadRouteEditorTask(
    application: M131Application,
    routeId: String,
    editor: MutableState<ManagedRouteEditorDto?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    try {
        val repository = application.repository
        val payload = repository.managedRouteEditor(routeId)
        // A payload marked unavailable is not stored; its message is shown as the error and editor
        // keeps its previous value.
        if (payload.available) {
            editor.value = payload
        } else {
            error.value = payload.message
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (failure: Exception) {
        error.value = failure.errorMessage("Editor trasy se nepodařilo načíst.", null)
    } finally {
        setBooleanValue(loading, false)
    }
}

/**
 * The launch block that the Java callers start (LoadTask): runs [loadRouteEditorTask] with their
 * states in their order (loading, error, result). The first argument is the decompiled callers'
 * continuation slot (null), unused.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LoadRouteEditorTask(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val routeId: String,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val resultState: MutableState<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The states are cast and reordered to match the function's
     * editor, error, loading order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadRouteEditorTask(application, routeId,
        resultState as MutableState<ManagedRouteEditorDto?>, errorState as MutableState<String?>, loadingState as MutableState<Boolean>)
}
