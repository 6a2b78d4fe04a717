/*
 * A suspend action that checks the print document has a main image asset and a target image layer,
 * saves the image brief built from the caller's states, then requests image composition for the
 * saved document. Both repository calls run inside runCatching, so any exception lands in
 * errorMessageState, while a success stores the returned document and a status message. savingFlag
 * is cleared on both paths.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintDocumentUpdateRequest
import kotlinx.coroutines.CoroutineScope

class PrintDocumentImageSaver(
    private val document: StudioPrintDocumentDto,
    private val repository: CreativeStudioRepository,
    private val valueState: MutableState<String?>,
    private val listState: MutableState<Set<*>>,
    private val assetTarget: MutableState<String?>,
    private val step: MutableState<Int>,
    private val savedRepository: MutableState<Any?>,
    private val valueState2: MutableState<String?>,
    private val selectionState: MutableState<Set<String>>,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val statusMessageState: MutableState<String?>,
    private val errorMessageState: MutableState<String?>,
    private val savingFlag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // require throws IllegalArgumentException, which runCatching catches, so a null or
            // blank asset id such as "  " goes to the failure message without calling the
            // repository.
            require(!document.image.assetId.isNullOrBlank()) {
                "Nejdříve vyberte nebo nahrajte hlavní obrázek."
            }
            // requireNotNull both rejects a missing layer and gives a non-null targetId for the
            // compose call.
            val targetId =
                requireNotNull(document.image.targetObjectId) {
                    "Šablona nemá hlavní obrazovou vrstvu."
                }
            // Sends the version the document was loaded with as expectedVersion, together with the
            // brief assembled from the form states.
            val saved =
                repository.updatePrintDocument(
                    document.id,
                    StudioPrintDocumentUpdateRequest(
                        expectedVersion = document.version,
                        image =
                            buildBriefPrompt(
                                document,
                                valueState,
                                listState,
                                assetTarget,
                                step,
                                savedRepository,
                                valueState2,
                                selectionState,
                            ),
                    ),
                )
            // Uses the id and version returned by the update, not those in document, so
            // composition refers to the version just written. take(20) sends at most the first 20
            // selections in set order; with 25 selected, 5 are dropped.
            repository.composePrintDocumentImage(
                saved.id,
                saved.version,
                valueState2.value,
                selectionState.value.take(20),
                targetId,
            )
        }.onSuccess { updated ->
            documentState.value = updated
            // Clears any earlier error and the loading state only on success.
            errorState.value = null
            loadingState.value = false
            statusMessageState.value = "Codex připravuje hlavní obrázek."
        }.onFailure { error ->
            errorMessageState.value = failureMessage("Obrazový návrh se nepodařilo zadat.", error)
        }
        // Sits outside the runCatching chain, so it runs after both success and failure.
        savingFlag.value = false
    }
}
