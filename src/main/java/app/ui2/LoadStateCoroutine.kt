package app.ui2

/**
 * Suspends until load finishes.
 */
private suspend fun TicketIssuanceStore.loadState() {
    refresh()
}
