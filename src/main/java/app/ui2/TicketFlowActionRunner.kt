package app.ui2

/**
 * Runs refresh through runGuarded rather than calling it directly.
 */
private suspend fun TicketFlow.TicketFlowActionRunner() {
    runGuarded { refresh() }
}
