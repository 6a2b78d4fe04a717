package app.ui2

import cz.valrator.kontrola.M131Application

/** Loads the workspace defaults of the fare workshop for one workspace. */
class LoadWorkspaceDefaults(
    val application: M131Application,
    val workspaceId: String,
) : suspend () -> Any? {

    /**
     * Runs as a suspend lambda; the result is untyped, so callers must cast it themselves.
     */
    override suspend fun invoke(): Any? {
        val repository = application.getRepository().fareWorkshop
        return repository.workspaceDefaults(workspaceId)
    }
}
