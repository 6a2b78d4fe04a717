/*
 * Submits a prepared ticket package. It checks that the store's current state still matches its
 * preparation, then runs the create action through the store's busy runner.
 */
package app.ui2

class TicketIssuanceSubmitter(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (TicketIssuanceStore) -> Unit {
    override suspend fun invoke(store: TicketIssuanceStore) {
        val current = store.readOnlyState.value
        // A stale or mismatched preparation returns silently without submitting.
        if (!current.matchesPreparation) return
        val request = requireNotNull(current.request)
        // A missing request or preview event throws IllegalArgumentException before anything is
        // submitted.
        val event = requireNotNull(current.preview?.event)
        store.runBusy(
            CreateTicketPackageAction(store, event, request)
        )
    }
}
