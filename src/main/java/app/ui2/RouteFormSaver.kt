/*
 * Reloads the route form for the bundle and node held in the store's state, refusing to drop
 * unsaved changes unless forceDiscard is set or access was denied. After a denied load with
 * unsaved changes, an incomplete form is swapped in and the edits are kept. In every other case
 * RouteFormStateBuilder(form, 0) rebuilds the state.
 */
package app.ui2

suspend fun RouteFormSaver(
    host: CreationStore2,
    forceDiscard: Boolean,
) {
    val snapshot = host.state.value
    if (!forceDiscard && snapshot.hasChanges && !snapshot.denied) {
        throw IllegalArgumentException(
            "Nejprve potvrďte zahození rozepsaných změn.",
        )
    }
    val form = host.remote.routeForm(
        snapshot.bundleId,
        snapshot.nodeId,
    )
    if (snapshot.denied &&
        snapshot.hasChanges &&
        !forceDiscard &&
        !form.completed
    ) {
        val current = host.state.value
        host.updateState { current.copy(
            page = StationType.FORM,
            form = form,
            networkId = form.editor?.network?.id ?: current.networkId,
            denied = false,
        ) }
        return
    }
    @Suppress("UNCHECKED_CAST") host.updateState(RouteFormStateBuilder(form, 0) as (CreationRouteState) -> CreationRouteState)
}
