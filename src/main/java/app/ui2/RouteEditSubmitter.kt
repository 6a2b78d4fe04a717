/*
 * Forwards the held index to the store's updateIndex when invoked.
 */
package app.ui2

class RouteEditSubmitter(val index: Int)
{
    suspend operator fun invoke(viewModel: CreationStore2) {
        viewModel.updateIndex(index)
    }

}
