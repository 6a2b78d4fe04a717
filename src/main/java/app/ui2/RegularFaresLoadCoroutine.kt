/*
 * Marks the state busy, fetches regular fares for the bundle and node read from uiStateView, then
 * stores them and clears busy.
 */
package app.ui2

class RegularFaresLoadCoroutine(
  val viewModel: CreationViewModel,
) : suspend () -> Unit {
  override suspend fun invoke() {
    viewModel.uiState.value = viewModel.uiState.value.copy(busy = true, notice = null)
    val (bundleId, nodeId) = viewModel.uiStateView.value
    val model = viewModel.remote.regularFares(bundleId, nodeId)
    viewModel.uiState.value = viewModel.uiState.value.copy(busy = false, fares = model)
  }
}
