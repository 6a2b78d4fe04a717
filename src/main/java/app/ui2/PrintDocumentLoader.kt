package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto

/**
 * Reloads one print document: the fresh document goes to [documentState], a failure only sets the
 * error text; loading is cleared after either outcome. The first argument is the unused
 * completion slot of the decompiled call.
 */
class PrintDocumentLoader(
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val repository: CreativeStudioRepository,
    private val document: StudioPrintDocumentDto,
    private val documentState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching { repository.printDocument(document.id) }
            .onSuccess { documentState.value = it }
            .onFailure { errorState.value = PrintExportActions.failureMessage("Tiskovinu se nepodařilo obnovit.", it) }
        loadingState.value = false
    }
}
