/*
 * Reloads the fundraising preview for the current bundle and node, clearing the old preview and
 * receipt first and resetting denied afterwards.
 */
package app.ui2

suspend fun FundraisingReviewLoader(viewModel: CreationStore) {
    val startedFlow = viewModel.stateFlow
    startedFlow.value = startedFlow.value.copy(preview = null, receipt = null)
    val state = viewModel.state.value
    val bundleId = state.bundleId
    val nodeId = state.nodeId
    // If this call throws, preview and receipt stay null.
    val preview = viewModel.remote.fundraisingReview(bundleId, nodeId)
    startedFlow.value = startedFlow.value.copy(preview = preview, denied = false)
}
