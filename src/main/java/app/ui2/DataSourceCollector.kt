package app.ui2

internal suspend fun collectDataSource(viewModel: TicketLayoutViewModel2) {
    // Runs a TicketLayoutSaver with a null second argument under the view model's runGuarded.
    viewModel.runGuarded(TicketLayoutSaver(viewModel)::save)
}
