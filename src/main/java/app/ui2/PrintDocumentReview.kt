/*
 * Accepts a generated print image through the studio repository and writes the outcome into
 * Compose state. On success it stores the reviewed document and a success message; on failure it
 * stores an error message. The loading flag is cleared through PrintExportActions after either
 * outcome, while the saving flag and the note error are reset only on success.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope

internal class PrintDocumentReview(
    private val repository: CreativeStudioRepository,
    private val document: StudioPrintDocumentDto,
    private val note: String,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val noteError: MutableState<String?>,
    private val savingState: MutableState<Boolean>,
    private val successMessage: MutableState<String?>,
    private val errorMessage: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form PrintStudioTask launches (the trailing continuation is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        repository: CreativeStudioRepository, document: StudioPrintDocumentDto, note: String,
        documentState: MutableState<StudioPrintDocumentDto?>, noteError: MutableState<String?>, savingState: MutableState<Boolean>,
        successMessage: MutableState<String?>, errorMessage: MutableState<String?>, loadingState: MutableState<Boolean>,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, document, note, documentState, noteError, savingState, successMessage, errorMessage, loadingState)

    override suspend fun invoke(scope: CoroutineScope): Unit {
        runCatching {
            // Always sends accepted = true with the document's id and version, so this path can
            // only accept, never reject.
            repository.reviewPrintDocumentImage(
                documentId = document.id,
                version = document.version,
                note = note,
                accepted = true,
            )
        }.onSuccess { reviewed ->
            documentState.value = reviewed
            noteError.value = null
            savingState.value = false
            successMessage.value = "Vygenerovaný obrázek byl výslovně přijat."
        }.onFailure { throwable ->
            errorMessage.value = failureMessage("Obrázek se nepodařilo přijmout.", throwable)
        }
        // Runs after both branches, because runCatching keeps failures from propagating.
        PrintExportActions.setFlag(loadingState, false)
    }

}
