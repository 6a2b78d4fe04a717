package app.ui2

/**
 * SuspendCallRunner's block: the template changed on the server (a conflict), so the editor is
 * shown the server's copy of its layout; runGuarded runs it.
 */
internal fun navigateToChange(viewModel: TicketLayoutViewModel2): suspend () -> Unit = { viewModel.refresh() }
