package app.ui2

/**
 * Runs the given action against this view model's current session.
 */
private suspend fun CreationFundraisingViewModel.runSessionAction(
    action: suspend (FundraisingSession) -> Any?
) {
    action(session)
}
