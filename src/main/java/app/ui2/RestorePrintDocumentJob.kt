package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import androidx.compose.runtime.MutableState

/**
 * Resets the print document to its template, sending the known version so the update can be
 * checked against the current one.
 */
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
                restoreTemplate = true,
            ),
        )
    }.onSuccess { updated ->
        documentState.value = updated
        // The media map is cleared because the restored pages no longer match the previously
        // loaded entries.
        loadingState.value = emptyMap()
        notice.value = "Stránky byly obnoveny; předchozí revize zůstaly v historii."
    }.onFailure {
        errorMessage.value = PrintExportActions.describeFailure("Stránky se nepodařilo obnovit ze šablony.", it)
    }
    // Runs after both outcomes, so the busy flag is cleared whether the restore succeeded or
    // failed.
    PrintExportActions.setFlag(isBusy, false)
}
