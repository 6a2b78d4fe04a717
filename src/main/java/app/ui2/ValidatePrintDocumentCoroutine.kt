/*
 * Revalidates a print document's source by its id and version. On success it stores the returned
 * document and a confirmation message. On failure it stores a formatted error, and in both cases
 * it then clears the loading flag.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto

internal class ValidatePrintDocumentCoroutine(
    private val repository: CreativeStudioRepository,
    private val printDocument: StudioPrintDocumentDto,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun invoke() {
        runCatching {
            repository.validatePrintDocumentSource(printDocument.id, printDocument.version)
        }.onSuccess { validated ->
            documentState.value = validated
            messageState.value = "Aktuálnost programu byla zkontrolována."
        }.onFailure { throwable ->
            errorState.value =
                BoardingValidator.formatError("Kontrola zdrojových akcí selhala.", throwable)
        }
        // The loading flag is cleared after either outcome, because runCatching keeps the failure
        // from escaping invoke.
        BoardingValidator.setState(loadingState, false)
    }
}
