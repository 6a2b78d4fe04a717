/*
 * Restores a project by setting its state to "restore" through the repository, then reports the
 * outcome through the passed Compose states: a message and a bumped refresh token on success, an
 * error text on failure.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioProjectDto

internal suspend fun restoreProjectAction(
    repository: CreativeStudioRepository,
    project: StudioProjectDto,
    message: MutableState<String?>,
    refreshToken: MutableState<Int>,
    errorMessage: MutableState<String?>,
    saving: MutableState<Boolean>
) {
    try {
        repository.setProjectState(project.id, "restore")
        message.value = "Projekt byl obnoven."
        refreshToken.value += 1
    } catch (caught: Throwable) {
        errorMessage.value = describeError("Projekt se nepodařilo obnovit.", caught)
    }
    // Every Throwable is caught above, so this runs after both outcomes.
    saving.value = false
}
