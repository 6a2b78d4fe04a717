/*
 * Reloads a print document by its id and publishes either the fresh copy or a failure message.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto

internal suspend fun refreshDocument(
    repository: CreativeStudioRepository,
    document: StudioPrintDocumentDto,
    printedDocument: MutableState<StudioPrintDocumentDto?>,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    runCatching { repository.printDocument(document.id) }
        .onSuccess { printedDocument.value = it }
        .onFailure { errorMessage.value = failureMessage("Tiskovinu se nepodařilo obnovit.", it) }
    // Placed after both branches so loading stops whether the reload succeeded or failed.
    loading.value = false
}
