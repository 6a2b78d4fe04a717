/*
 * Runs the data-sync step by suspending until the store's issue call returns.
 */
package app.ui2

internal suspend fun runDataSync(store: TicketIssuanceStore) {
    store.issue()
}
