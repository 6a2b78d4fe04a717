/*
 * Clears the old receipt and error, then fetches a fleet review for the current bundle and node.
 * It stores the result as the preview and clears the busy flag.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFleetReviewDto

internal suspend fun fleetReviewSubmitCoroutine(viewModel: RefreshSource) {
    viewModel.state.value = viewModel.state.value.copy(
        receipt = null,
        error = null,
    )
    val current = viewModel.stateView.value
    val receipt: CreationFleetReviewDto = viewModel.remote.fleetReview(
        current.bundleId,
        current.nodeId,
    )
    viewModel.state.value = viewModel.state.value.copy(
        preview = receipt,
        busy = false,
    )
}
