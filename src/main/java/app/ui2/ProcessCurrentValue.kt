/*
 * Reloads the store's station preview at position 1 for another network id.
 */
package app.ui2

private suspend fun processCurrentValue(store: CreationStore2, nodeId: String) {
    val state = store.state.value
    store.loadStationPreview(state.nodeId, state.stationReturn, state.query, position = 1, networkId = nodeId)
}
