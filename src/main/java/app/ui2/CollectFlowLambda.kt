/*
 * Suspending callback that only asks the view model to refresh.
 */
package app.ui2

internal val collectFlowLambda: suspend (CreationFundraisingViewModel) -> Unit = { viewModel ->
    viewModel.refresh()
}
