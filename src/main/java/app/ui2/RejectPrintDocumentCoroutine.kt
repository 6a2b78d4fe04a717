/*
 * Rejects one generated image of a print document through the repository and shows the outcome in
 * shared Compose state. On success the returned document replaces documentState, pendingState and
 * reviewingState are cleared, and a confirmation message is set. On failure errorState gets text
 * from PrintExportActions.errorMessage. doneState is set to false through
 * PrintExportActions.setFlag on every exit path, including cancellation.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class RejectPrintDocumentCoroutine(
    val repository: CreativeStudioRepository,
    val printDocumentDto: StudioPrintDocumentDto,
    val documentId: String,
    val documentState: MutableState<StudioPrintDocumentDto?>,
    val pendingState: MutableState<Any?>,
    val reviewingState: MutableState<Boolean>,
    val messageState: MutableState<String?>,
    val errorState: MutableState<String?>,
    val doneState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form PrintStudioTask launches (the trailing continuation is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        repository: CreativeStudioRepository, printDocumentDto: StudioPrintDocumentDto, documentId: String,
        documentState: MutableState<StudioPrintDocumentDto?>, pendingState: MutableState<Any?>, reviewingState: MutableState<Boolean>,
        messageState: MutableState<String?>, errorState: MutableState<String?>, doneState: MutableState<Boolean>,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, printDocumentDto, documentId, documentState, pendingState, reviewingState, messageState, errorState, doneState)

    /**
     * The scope parameter is not used. All work happens in the current coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so it is rethrown below to let
        // cancelling this coroutine stop it.
        runCatching {
            // accepted = false is what makes this call a rejection. The document's own id and
            // version come from printDocumentDto, while documentId is sent as the generation id.
            repository.reviewPrintDocumentImage(
                documentId = printDocumentDto.id,
                expectedVersion = printDocumentDto.version,
                generationId = documentId,
                accepted = false,
            )
        }.onSuccess { updated ->
            documentState.value = updated
            pendingState.value = null
            reviewingState.value = false
            messageState.value = "Návrh byl odmítnut."
        }.onFailure { error ->
            if (error is CancellationException) {
                // The flag is cleared before rethrowing because the throw skips the call at the
                // end of invoke.
                PrintExportActions.setFlag(doneState, false)
                throw error
            }
            // Any error other than cancellation is turned into a message, so invoke still returns
            // normally.
            errorState.value = PrintExportActions.errorMessage("Návrh se nepodařilo odmítnout.", error)
        }
        // Reached after success and after any non-cancellation failure.
        PrintExportActions.setFlag(doneState, false)
    }
}
