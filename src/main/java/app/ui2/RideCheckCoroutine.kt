package app.ui2

/**
 * The ticket layout load EmptyStateCheck launches while no document is loaded yet (arity and
 * continuation arguments of the decompiled call are unused). Guess: the plain load, unconfirmed.
 */
@Suppress("UNUSED_PARAMETER")
internal class RideCheckCoroutine(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(viewModel: TicketLayoutViewModel2) = viewModel.load(false)
}
