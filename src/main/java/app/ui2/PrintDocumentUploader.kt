/*
 * Uploads a user-picked image for a print document and reports the outcome through Compose states.
 * The file is read on the IO dispatcher, then sent to the repository with the document id, its
 * version and the current image value. Success stores the returned document and sets the status,
 * busy and message states. Failure sets only the error message.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrintDocumentUploader(
    private val repository: CreativeStudioRepository,
    private val dto: StudioPrintDocumentDto,
    private val context: Context,
    private val uri: Uri,
    private val imageState: MutableState<String?>,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val statusState: MutableState<String?>,
    private val busyState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val doneState: MutableState<Boolean>,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun upload() {
        runCatching {
            // Reading the picked file stays off the caller's thread; any read failure lands in
            // onFailure the same way an upload failure does.
            val image = withContext(Dispatchers.IO) { readPickedFile(context, uri) }
            repository.uploadPrintDocumentImage(
                dto.id,
                dto.version,
                image.name,
                image.mediaType,
                image.bytes,
                imageState.value,
            )
        }.onSuccess {
            documentState.value = it
            statusState.value = "upload"
            busyState.value = null
            messageState.value = "Vlastní obrázek byl uložen."
        }.onFailure { errorState.value = PrintExportActions.failureMessage("Obrázek se nepodařilo nahrát.", it) }
        // Runs after both success and failure, so the done flag is always reset once the attempt
        // ends.
        PrintExportActions.setBooleanState(doneState, false)
    }
}
