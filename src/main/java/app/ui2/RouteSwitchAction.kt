package app.ui2

import kotlin.coroutines.Continuation

/**
 * The block ActionCall runs under the store's loading guard: loads the preview of the chosen
 * station for the route, with the store's current network.
 */
class RouteSwitchAction(
    private val routeId: String?,
    private val stationId: String?,
    private val query: String?,
    private val position: Int,
    private val store: CreationStore2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        store.refreshStationPreview(routeId, stationId, query, position)
    }
}
