/*
 * Commits a prepared DOCX import through the repository as a new project and writes the outcome
 * into Compose state holders. On success it clears both preview bitmaps, posts a status text and
 * publishes the new project id. On failure it stores an error text built from the thrown error.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioDocxCommitDto
import cz.valrator.kontrola.data.StudioDocxImportDto
import kotlinx.coroutines.CoroutineScope

internal class DocxImportCommitter(
    private val repository: CreativeStudioRepository,
    private val dto: StudioDocxImportDto,
    private val draftState: MutableState<String>,
    private val previewImage: MutableState<Bitmap?>,
    private val previewState: MutableState<Bitmap?>,
    private val statusMessage: MutableState<String?>,
    private val projectId: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null checksum makes requireNotNull throw inside runCatching, so it ends in the failure
     * branch rather than escaping the call.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.runCatching {
            repository.commitDocxImport(dto.id, requireNotNull(dto.checksum), draftState.value)
        }.onSuccess { commit: StudioDocxCommitDto ->
            previewImage.value = null
            previewState.value = null
            statusMessage.value = "DOCX byl načten jako nový editovatelný projekt."
            projectId.value = commit.project.id
        }.onFailure { error ->
            errorMessage.value = describeError("Projekt z DOCX se nepodařilo vytvořit.", error)
        }
        // This runs after both branches, so the busy flag is cleared whether the commit succeeded
        // or failed.
        busy.value = false
    }
}
