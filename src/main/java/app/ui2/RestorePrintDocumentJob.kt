/*
 * Asks the repository to reset a print document's manual pages, sending the version the caller
 * last held, and records the outcome in Compose state holders. On success the returned document
 * replaces the held one, the string-keyed media map is emptied and a fixed notice is set; on
 * failure only the error message is set, built by PrintExportActions.describeFailure. The busy
 * flag is lowered afterwards in both cases. RestorePrintDocumentJob holds the same arguments so
 * the work can be launched as a coroutine block.
 */
package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import androidx.compose.runtime.MutableState
import android.graphics.Bitmap as CreativeMediaDto

suspend fun restorePrintDocumentJob(
    repository: CreativeStudioRepository,
    dto: StudioPrintDocumentDto,
    documentState: MutableState<StudioPrintDocumentDto?>,
    loadingState: MutableState<Map<String, CreativeMediaDto?>>,
    notice: MutableState<String?>,
    errorMessage: MutableState<String?>,
    isBusy: MutableState<Boolean>,
) {
    runCatching {
        repository.updatePrintDocument(
            id = dto.id,
            request = StudioPrintDocumentUpdateRequest(
                expectedVersion = dto.version,
                resetManualPages = true,
            ),
        )
    }.onSuccess { updated ->
        documentState.value = updated
        loadingState.value = emptyMap()
        notice.value = "Stránky byly obnoveny; předchozí revize zůstaly v historii."
    }.onFailure {
        errorMessage.value = PrintExportActions.describeFailure("Stránky se nepodařilo obnovit ze šablony.", it)
    }
    // This sits outside runCatching, so it runs whether the update succeeded or failed.
    PrintExportActions.setFlag(isBusy, false)
}

/** [restorePrintDocumentJob] as the block PrintStudioTask launches (the trailing continuation is unused). */
@Suppress("UNUSED_PARAMETER")
class RestorePrintDocumentJob(
    private val repository: CreativeStudioRepository,
    private val dto: StudioPrintDocumentDto,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val loadingState: MutableState<Map<String, CreativeMediaDto?>>,
    private val notice: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val isBusy: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        restorePrintDocumentJob(repository, dto, documentState, loadingState, notice, errorMessage, isBusy)
}
