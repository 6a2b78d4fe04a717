/*
 * Suspends while the creation view model submits its review.
 */
package app.ui2

private suspend fun dispatchCoroutine(viewModel: CreationViewModel) {
    viewModel.submitReview()
}
