package app.ui2

/**
 * Skips loading while a load is running, and never forces a reload.
 */
internal suspend fun RegularFareStore.guardedCall() {
        if (!state.value.busy) refresh(force = false)
    }

/** [guardedCall] as the block ActionCoroutine hands to launchAction (arity and continuation arguments are unused). */
@Suppress("UNUSED_PARAMETER")
internal class GuardedCallCoroutine(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (RegularFareStore) -> Unit {
    override suspend fun invoke(store: RegularFareStore) = store.guardedCall()
}
