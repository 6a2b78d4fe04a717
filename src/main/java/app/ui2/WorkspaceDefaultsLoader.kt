/*
 * Loads the defaults of one workspace by passing its fixed id to
 * FareWorkshopRepository.workspaceDefaults on each call.
 */
package app.ui2

import cz.valrator.kontrola.data.FareWorkshopRepository

class WorkspaceDefaultsLoader(
    private val repository: FareWorkshopRepository,
    private val workspaceId: String,
) {
    suspend fun loadDefaults() = repository.workspaceDefaults(workspaceId)
}
