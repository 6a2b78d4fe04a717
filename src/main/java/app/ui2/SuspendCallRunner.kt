/*
 * Passes the result of navigateToChange(viewModel) to that view model's runGuarded when invoked.
 */
package app.ui2

internal class SuspendCallRunner : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(viewModel: TicketLayoutViewModel2) {
        viewModel.runGuarded(navigateToChange(viewModel))
    }
}
