/*
 * Suspending callback that refreshes the given creation view model.
 */
package app.ui2

internal class SuspendCallLambda : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(viewModel: CreationViewModel2) {
        viewModel.refresh()
    }
}
