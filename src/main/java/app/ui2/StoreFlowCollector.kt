/*
 * Calls load(false) on the given view model when invoked.
 */
package app.ui2

internal class StoreFlowCollector {
    suspend operator fun invoke(viewModel: TicketLayoutViewModel2) {
        viewModel.load(false)
    }
}
