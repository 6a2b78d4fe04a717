package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The server calls of the route creation card, run on [scope] inside the store's loading wrapper
 * (a call while another one runs is dropped).
 */
class CreationRouteController(private val scope: CoroutineScope, private val store: CreationStore2) {
    /** Asks the server for a preview of the current values (RoutePreviewLoader, through collectDataStore). */
    fun preview() {
        scope.launch { collectDataStore(store) }
    }

    /** Saves the current values as a draft, complete or not (ActionCollector). */
    fun saveDraft() {
        scope.launch { ActionCollector()(store) }
    }
}
