/*
 * Refreshes the route review for the given user id through the store.
 */
package app.ui2

suspend fun resolveCode(viewModel: CreationStore2, currentUid: String) {
    viewModel.refreshRouteReview(currentUid)
}
