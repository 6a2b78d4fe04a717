/*
 * Regenerates a print document through the repository and reports the outcome through the given
 * states.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto

internal class PrintDocumentRegenerator(
    private val repository: CreativeStudioRepository,
    private val document: StudioPrintDocumentDto,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val statusState: MutableState<Map<String, Any?>?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>
) {
    suspend fun run() {
        // Sends the captured document's id and version. On success the new document replaces the
        // old one, the status map is emptied and a message is set. On failure only the error state
        // is set.
        runCatching { repository.regeneratePrintDocument(document.id, document.version) }
            .onSuccess { regenerated ->
                documentState.value = regenerated
                statusState.value = emptyMap()
                messageState.value = "Program byl znovu načten; vzhled a ruční nastavení zůstaly zachované."
            }.onFailure { regeneration -> errorState.value = PrintExportActions.failureMessage("Program se nepodařilo vygenerovat znovu.", regeneration) }
        // The busy flag is cleared after either outcome.
        PrintExportActions.setFlag(busyState, false)
    }
}
