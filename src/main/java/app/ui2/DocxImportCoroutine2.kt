/*
 * Imports a DOCX file into the studio. It copies the picked Uri into an upload on the IO
 * dispatcher, creates an import on the repository, polls until the import leaves the queued or
 * processing status, and then loads the original preview bitmap if one exists. Results and errors
 * go into the Compose states passed in. Afterwards it deletes the temporary upload and clears the
 * busy flag.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioDocxImportDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DocxImportCoroutine2(
    private val repository: CreativeStudioRepository,
    private val context: Context,
    private val uri: Uri,
    private val dtoState: MutableState<StudioDocxImportDto?>,
    private val bitmapState: MutableState<Bitmap?>,
    private val titleState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend fun run() {
        // This is declared outside runCatching so the cleanup at the end can still delete the
        // upload when a later step fails.
        var upload: ProjectBundleUpload? = null
        runCatching {
            upload = withContext(Dispatchers.IO) { DocxImportCoroutine(context, uri)() }
            val fileUpload = requireNotNull(upload)
            var dto = repository.createDocxImport(fileUpload.file, fileUpload.name)
            // Poll while the import is still queued or processing, at most 90 times
            repeat(90) {
                // Here return@repeat only ends the current iteration, but every later iteration
                // fails the same check, so there are no more delays or requests.
                if (dto.status !in listOf("queued", "processing")) return@repeat
                delay(1_000)
                dto = repository.docxImport(dto.id)
            }
            // If 90 polls pass and the status is still queued or processing, this fails too. The
            // message shows errorCode when present and otherwise the status.
            require(dto.status == "ready" && dto.previewLayout != null) {
                "DOCX se nepodařilo připravit (${dto.errorCode ?: dto.status})."
            }
            val bitmap = if (dto.originalPreviewAvailable) {
                AiSettingsScreens.decodePreviewBitmap(repository.docxOriginalPreview(dto.id))
            } else null
            dto to bitmap
        }.onSuccess { (dto, bitmap) ->
            dtoState.value = dto
            bitmapState.value = bitmap
            // A blank title falls back to the file name with a .docx or .DOCX suffix removed, so
            // report.docx becomes report.
            titleState.value = dto.title.ifBlank { dto.originalName.removeSuffix(".docx").removeSuffix(".DOCX") }
        }.onFailure {
            errorState.value = AiSettingsScreens.describeError("DOCX se nepodařilo načíst.", it)
        }
        // NonCancellable lets the deletion and the busy reset finish even when the calling
        // coroutine was cancelled.
        withContext(NonCancellable) {
            withContext(Dispatchers.IO) { TempFileDeleter(upload) }
            busyState.value = false
        }
    }
}
