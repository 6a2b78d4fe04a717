/*
 * Moves one studio project to the archive through the repository and reports the result into
 * Compose state. On success it sets a Czech confirmation message and passes archivedState to
 * AiSettingsScreens.incrementCounter. On an ordinary failure it stores a described error, and
 * afterwards it clears the busy flag.
 */
package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioProjectDto
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class ArchiveProjectLambda(
    val repository: CreativeStudioRepository,
    val project: StudioProjectDto,
    val successMessage: MutableState<String?>,
    val archivedState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching on the scope also catches CancellationException, so cancellation is rethrown
        // below instead of being reported as an error.
        val result = scope.runCatching { repository.setProjectState(project.id, "archive") }
        result.onSuccess {
            successMessage.value = "Projekt byl přesunut do archivu."
            AiSettingsScreens.incrementCounter(archivedState)
        }
        result.exceptionOrNull()?.let<Throwable, Unit> {
            if (it is CancellationException) {
                AiSettingsScreens.setFlag(busyState, false)
                throw it
            }
            errorState.value = AiSettingsScreens.describeError("Projekt se nepodařilo archivovat.", it)
        }
        // Reached after success or an ordinary failure; the cancellation branch clears the flag
        // itself because its rethrow skips this line.
        AiSettingsScreens.setFlag(busyState, false)
    }
}
