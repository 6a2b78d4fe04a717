package app.ui2

/** Suspending callback that refreshes the given holder. */
private val collectPendingActions: suspend (CreationStateHolder) -> Unit = { holder ->
    holder.refresh()
}
