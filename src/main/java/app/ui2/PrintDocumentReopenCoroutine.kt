/*
 * Reopens a print document by id from the repository into state. When no id is given, it reloads
 * the document list instead. If the fetch fails, it sets an error message, clears the id and falls
 * back to the same list reload.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import kotlinx.coroutines.CoroutineScope

suspend fun PrintDocumentReopenCoroutine(
    documentId: String?,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    repository: CreativeStudioRepository,
    pages: MutableState<Any?>,
    error: MutableState<String?>,
    document: MutableState<StudioPrintDocumentDto?>,
    onDocumentIdChange: (String?) -> Unit,
) {
    if (documentId == null) {
        PrintExportActions.reloadDocuments(scope, loading, repository, pages, error)
        return
    }
    // The loading flag is cleared at the end after either outcome. In the null branch above, this
    // function does not touch the flag.
    loading.value = true
    runCatching { repository.printDocument(documentId) }
        .onSuccess {
            document.value = it
        }.onFailure {
            error.value = PrintExportActions.failureMessage("Rozpracovanou tiskovinu se nepoda\u0159ilo znovu otev\u0159\u00edt.", it)
            // Clearing the id means a later call takes the null branch instead of retrying the
            // failing document.
            onDocumentIdChange(null)
            PrintExportActions.reloadDocuments(scope, loading, repository, pages, error)
        }
    loading.value = false
}
