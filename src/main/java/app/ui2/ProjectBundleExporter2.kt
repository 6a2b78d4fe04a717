/*
 * Exports a project bundle through the repository and shares it on the IO dispatcher. It then
 * stores the outcome in the success or error state and clears the busy flag.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioProjectDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProjectBundleExporter2(
    private val repository: CreativeStudioRepository,
    private val project: StudioProjectDto,
    private val context: Context,
    private val successState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A throw from either the export or the sharing step lands in onFailure, so the success
        // message is set only after both finish.
        runCatching {
            val artifact = repository.exportProjectBundle(project.id)
            // Hands the exported bundle to the share/save step off the main thread.
            withContext(Dispatchers.IO, ShareBundle(artifact, context, null))
            artifact
        }.onSuccess {
            successState.value = "Editovatelný projekt je připraven k uložení nebo sdílení."
        }.onFailure { error ->
            errorState.value = AiSettingsScreens.failureMessage("Projektový soubor se nepodařilo vytvořit.", error)
        }
        // Runs after both outcomes, so busy is reset even when the export failed.
        AiSettingsScreens.setFlag(busy, false)
    }
}
