package app.ui2

/** Reloads the review of the store's current route for the given network. */
class ProcessCurrentValue(private val store: CreationStore2, private val networkId: String) : suspend () -> Unit {
    override suspend fun invoke() {
        store.loadRouteReview(store.state.value.nodeId, networkId)
    }
}
