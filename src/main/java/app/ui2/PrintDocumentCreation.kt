/*
 * Asks the repository to create a print document for the event; on success it clears loading,
 * stores the document, reports its id and switches to content view, while on failure it stores a
 * formatted error and leaves loading as is.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import studio.design.ViewMode

suspend fun printDocumentCreation(
    repository: CreativeStudioRepository,
    eventId: String,
    onCreated: (String) -> Unit,
    isLoading: MutableState<Boolean>,
    document: MutableState<StudioPrintDocumentDto?>,
    contentState: MutableState<ViewMode>,
    errorMessage: MutableState<String?>,
    isBusy: MutableState<Boolean>
) {
    runCatching { repository.createPrintDocument(eventId) }
        .onSuccess {
            isLoading.value = false
            document.value = it
            onCreated(it.id)
            contentState.value = ViewMode.CONTENT
        }
        .onFailure { error ->
            errorMessage.value = formatError("Návrh se nepodařilo vytvořit.", error)
        }
    // Runs after either outcome, so the busy flag is always released once the attempt ends.
    isBusy.value = false
}
