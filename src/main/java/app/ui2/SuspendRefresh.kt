/*
 * A suspending function object that calls refresh on the given fundraising view model.
 */
package app.ui2

class SuspendRefresh : suspend (CreationFundraisingViewModel) -> Unit {
    override suspend operator fun invoke(viewModel: CreationFundraisingViewModel) {
        viewModel.refresh()
    }
}
