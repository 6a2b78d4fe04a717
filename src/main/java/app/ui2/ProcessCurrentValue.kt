package app.ui2

/**
 * Reloads the current station preview with one input, retrying the given node.
 */
private suspend fun processCurrentValue(store: StationPreviewStore, nodeId: String) {
    val state = store.state.value
    store.loadStationPreview(state.stationId, state.stationReturn, state.query, requestedMaxInputs = 1, retryExpenseSubmissionId = nodeId)
}
