/*
 * Suspends on the given view model's refresh and holds no state.
 */
package app.ui2

class WorkerCoroutine {
    suspend operator fun invoke(viewModel: CreationViewModel2) {
        viewModel.refresh()
    }
}
