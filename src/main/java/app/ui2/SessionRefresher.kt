package app.ui2

import workspace.WorkspaceSnapshot

internal class SessionRefresher(
    private val owner: CategoryState,
    private val loader: suspend (Long?) -> WorkspaceSnapshot,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The current occurrence id, possibly null, is read when the refresh runs, not when the
        // refresher is created.
        val snapshot = loader(owner.getOccurrenceId())
        owner.applyWorkspace(false, snapshot)
    }
}
