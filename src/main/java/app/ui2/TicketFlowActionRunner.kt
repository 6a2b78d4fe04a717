/*
 * Runs the view model's refresh inside its runGuarded wrapper.
 */
package app.ui2

private suspend fun TicketLayoutViewModel2.TicketFlowActionRunner() {
    runGuarded { refresh() }
}
