/*
 * Loads a workspace snapshot for the owner's current occurrence id and passes it to owner.load
 * with false.
 */
package app.ui2

import com.google.gson.JsonObject as WorkspaceSnapshot

internal class SessionRefresher(
    private val owner: CategoryState,
    private val loader: suspend (Long?) -> WorkspaceSnapshot,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val snapshot = loader(owner.occurrenceId())
        owner.load(false, snapshot)
    }
}
