/*
 * Sends a JSON object through the repository as the new defaults for the captured workspace and
 * returns the repository's result.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.data.FareWorkshopRepository

private class WorkspaceDefaultsUpdater(
    private val repository: FareWorkshopRepository,
    val workspaceId: String,
) : suspend (JsonObject) -> Any? {
    override suspend fun invoke(data: JsonObject): Any? = repository.updateWorkspaceDefaults(workspaceId, data)
}
