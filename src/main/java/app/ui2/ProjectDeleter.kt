/*
 * Deletes one project through the repository and writes the outcome into states owned by the
 * caller. On success it clears the project list, posts a confirmation message and bumps a counter.
 * On failure it stores a described error message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioProjectDto
import kotlinx.coroutines.CoroutineScope

internal class ProjectDeleter(
    val repository: CreativeStudioRepository,
    val project: StudioProjectDto,
    val projectsState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val counterState: MutableState<Any?>,
    val deleteErrorState: MutableState<Any?>,
    val deletingState: MutableState<Any?>
)
{
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            repository.deleteProject(project.id)
        }.onSuccess {
            projectsState.value = null
            errorState.value = "Projekt byl smazán."
            AiSettingsScreens.incrementCounter(counterState)
        }.onFailure { runCatching ->
            var obj17 = AiSettingsScreens.describeError("Projekt se nepodařilo smazat.", runCatching)
            deleteErrorState.value = obj17
        }
        // This sits after both branches, so the deleting flag is cleared whatever the result.
        AiSettingsScreens.setFlag(deletingState, false)
    }

}
