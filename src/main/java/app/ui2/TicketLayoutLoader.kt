package app.ui2

internal suspend fun loadTicketLayout(viewModel: TicketLayoutViewModel, force: Boolean) {
    val dto = viewModel.remote.load()
    // Unsaved local edits are not overwritten unless the reload is forced.
    if (viewModel.state.value.dirty && !force) {
        @Suppress("UNCHECKED_CAST") viewModel.setState(SeatSemanticsCallbacks(9, dto) as (TicketLayoutState) -> TicketLayoutState)
    } else {
        TicketLayoutViewModel.applyLayout(viewModel, dto)
    }
}
