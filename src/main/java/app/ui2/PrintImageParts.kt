package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintImageUpdateRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The print document's main image as PrintDocumentImageSaver stores it before asking for the image:
 * the document's image kept, with the chosen asset ([asset], else the document's), the brief
 * ([prompt]) and the chosen references (at most 20, as the compose call sends them).
 */
@Suppress("UNUSED_PARAMETER")
fun buildBriefPrompt(
    document: StudioPrintDocumentDto,
    mode: MutableState<String?>,
    options: MutableState<Set<*>>,
    asset: MutableState<String?>,
    step: MutableState<Int>,
    saved: MutableState<Any?>,
    prompt: MutableState<String?>,
    references: MutableState<Set<String>>,
): StudioPrintImageUpdateRequest = document.image.let { image ->
    StudioPrintImageUpdateRequest(
        mode = mode.value ?: image.mode, optionId = image.optionId, assetId = asset.value ?: image.assetId, crop = image.crop,
        prompt = prompt.value.orEmpty(), referenceAssetIds = references.value.take(20), targetObjectId = image.targetObjectId,
        acceptedProposalId = image.acceptedProposalId,
    )
}

/**
 * PrintDocumentAction's stage 0: the text typed as the image's brief is sent, and the studio composes
 * the document's main image from it (with the image's references and target layer); the document
 * comes back as [documentState]. [running] (raised by the action) drops either way.
 */
@Suppress("UNUSED_PARAMETER")
class PrintProposalSubmitTask(
    private val repository: CreativeStudioRepository,
    private val document: StudioPrintDocumentDto,
    private val prompt: String,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
    private val running: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            repository.composePrintDocumentImage(document.id, document.version, prompt, document.image.referenceAssetIds, document.image.targetObjectId)
        }.onSuccess {
            documentState.value = it
            messageState.value = "Codex připravuje hlavní obrázek."
        }.onFailure { errorState.value = failureMessage("Obrazový návrh se nepodařilo zadat.", it) }
        running.value = false
    }
}

/**
 * PrintDocumentAction's last stage: the document is loaded again from the studio (its image's state
 * changes there while the image is made); with [accept] (stage 1, PendingProposalTask) the image
 * proposal waiting on it is accepted instead, as PrintDocumentReview accepts it. [running] (raised
 * by the action) drops either way.
 */
@Suppress("UNUSED_PARAMETER")
open class PrintDocumentTask @JvmOverloads constructor(
    private val repository: CreativeStudioRepository,
    private val document: StudioPrintDocumentDto,
    private val messageState: MutableState<String?>,
    private val documentState: MutableState<StudioPrintDocumentDto?>,
    private val errorState: MutableState<String?>,
    private val busyState: MutableState<Boolean>,
    private val running: MutableState<Boolean>,
    completion: Continuation<*>?,
    private val accept: Boolean = false,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        runCatching {
            if (accept) repository.reviewPrintDocumentImage(documentId = document.id, version = document.version, note = "", accepted = true)
            else repository.printDocument(document.id)
        }.onSuccess {
            documentState.value = it
            if (accept) messageState.value = "Vygenerovaný obrázek byl výslovně přijat."
        }.onFailure { errorState.value = failureMessage(if (accept) "Obrázek se nepodařilo přijmout." else "Tiskovinu se nepodařilo načíst.", it) }
        running.value = false
    }
}

class PendingProposalTask(
    repository: CreativeStudioRepository, document: StudioPrintDocumentDto, messageState: MutableState<String?>,
    documentState: MutableState<StudioPrintDocumentDto?>, errorState: MutableState<String?>, busyState: MutableState<Boolean>,
    running: MutableState<Boolean>, completion: Continuation<*>?,
) : PrintDocumentTask(repository, document, messageState, documentState, errorState, busyState, running, completion, true)
