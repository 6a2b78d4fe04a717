/*
 * Fetches a workspace from the fare workshop repository by owner, name and optional id.
 */
package app.ui2

import cz.valrator.kontrola.data.FareWorkshopRepository

internal suspend fun loadWorkspace(repository: FareWorkshopRepository, ownerId: String, name: String, workspaceId: Long?): Any? = repository.workspace(ownerId, name, workspaceId)
