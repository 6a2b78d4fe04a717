/*
 * Creates a project from the given name and description, and is shaped as a suspend function on
 * CoroutineScope so it can be passed to launch as its block. On success it clears the creating
 * flag and publishes the new project's id. On failure it stores a message in errorState. Either
 * way busyState is switched off last.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import api.projectRequest
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

class CreateProjectSuspend(
    val repository: CreativeStudioRepository,
    val projectName: String,
    val projectDescription: String,
    val creatingState: MutableState<Boolean?>,
    val projectIdState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val busyState: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching catches any Throwable from building the payload or from the repository call,
        // so neither error reaches the launching scope.
        val result = scope.runCatching {
            val payload = projectRequest(projectName, projectDescription)
            repository.createProject(projectName, payload)
        }

        result.onSuccess { project ->
            creatingState.value = false
            projectIdState.value = project.id
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            errorState.value = failureMessage("Projekt se nepodařilo vytvořit.", error)
        }
        // This runs after both outcome branches, so the busy flag is cleared whether creation
        // succeeded or failed.
        setLoading(busyState, false)
    }
}
