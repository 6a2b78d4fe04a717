package app.ui2

internal suspend fun collectDataSource(viewModel: TicketLayoutViewModel2) {
    // Runs a TicketLayoutSaver with a null second argument under the view model's runGuarded.
    viewModel.runGuarded(TicketLayoutSaver(viewModel)::save)
}

/**
 * [collectDataSource] as the task ActionLauncher's second variant launches on the layout editor's
 * view model (the arity and continuation of the decompiled call are unused, as RideCheckCoroutine's).
 */
@Suppress("UNUSED_PARAMETER")
internal class DataSourceCollector(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (TicketLayoutViewModel2) -> Unit {
    override suspend fun invoke(viewModel: TicketLayoutViewModel2) = collectDataSource(viewModel)
}
