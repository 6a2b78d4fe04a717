package app.ui2

/** Loads the review of the regular line of the current bundle and node into the state. */
class RegularReviewCoroutine(
    val viewModel: CreationViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val (bundleId, nodeId) = viewModel.uiStateView.value
        val review = viewModel.remote.regularReview(bundleId, nodeId)
        viewModel.uiState.value = viewModel.uiState.value.copy(review = review)
    }
}
