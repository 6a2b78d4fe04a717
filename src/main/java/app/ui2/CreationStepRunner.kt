package app.ui2

// Suspending step that executes the given pending action.
internal val executePendingAction: suspend (PendingAction) -> Unit = { it.execute() }
