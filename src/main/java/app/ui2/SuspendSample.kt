/*
 * Suspends until the given view model's refresh call returns.
 */
package app.ui2

class SuspendSample() {
    suspend fun run(viewModel: CreationViewModel2) {
        viewModel.refresh()
    }
}
