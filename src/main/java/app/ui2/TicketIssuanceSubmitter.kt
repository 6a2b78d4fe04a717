package app.ui2

private class TicketIssuanceSubmitter {
    suspend fun submit(store: TicketIssuanceStore) {
        val current = store.readonlyState.value
        // Returns without submitting when the state no longer matches its preparation. Request and
        // event must then be present, or requireNotNull throws.
        if (!current.matchesPreparation()) return
        val request = requireNotNull(current.request)
        val event = requireNotNull(current.preview?.event)
        store.withLoading(
            CreateTicketPackageAction(store, event, request)
        )
    }
}
