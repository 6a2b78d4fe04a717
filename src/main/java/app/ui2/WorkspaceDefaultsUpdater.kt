package app.ui2

import cz.valrator.kontrola.data.FareWorkshopRepository

private class WorkspaceDefaultsUpdater(
    private val repository: FareWorkshopRepository,
    val workspaceId: String,
) : suspend (X4.i) -> Any? {
    /**
     * Returns whatever the repository call yields, unchanged.
     */
    override suspend fun invoke(data: X4.i): Any? = repository.updateWorkspaceDefaults(workspaceId, data)
}
