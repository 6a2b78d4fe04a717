/*
 * Forwards a workspace update for the given user to the repository and returns its result
 * unchanged.
 */
package app.ui2

import cz.valrator.kontrola.data.FareWorkshopRepository
import com.google.gson.JsonObject

suspend fun UpdateWorkspace(repository: FareWorkshopRepository, workspaceId: String, userId: String, workspace: JsonObject): Any? {
    return repository.updateWorkspace(workspaceId, userId, workspace)
}
