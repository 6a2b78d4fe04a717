package app.ui2

/**
 * Suspends until load finishes.
 */
private suspend fun TicketIssuanceStore.loadState() {
    refresh()
}

/** [loadState] as the block StateObserverAction submits (arity and continuation arguments are unused). */
@Suppress("UNUSED_PARAMETER")
class LoadStateCoroutine(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (TicketIssuanceStore) -> Unit {
    override suspend fun invoke(store: TicketIssuanceStore) = store.loadState()
}
