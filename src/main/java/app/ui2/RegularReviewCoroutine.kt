package app.ui2

/**
 * Clears the busy flag before the remote call, then reads node and bundle ids from the state
 * snapshot taken after that update.
 */
private suspend fun CreationViewModel.regularReviewCoroutine() {
    _uiState.value = _uiState.value.copy(busy = false)
    val stage = uiState.value
    val nodeId = stage.nodeId
    val bundleId = stage.bundleId
    val review = remote.regularReview(nodeId, bundleId)

    // Store the loaded review in the state
    _uiState.value = _uiState.value.copy(review = review)
}
