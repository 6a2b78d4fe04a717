/*
 * Sends the current import text and task id to remote.previewImport, then stores the returned
 * preview in the UI state.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationImportRequest

suspend fun CreationViewModel2.importPreviewCoroutine() {
    val state = uiState.value
    val request = CreationImportRequest(state.importText, state.task?.id)
    val preview = remote.previewImport(request)
    updateState { it.copy(importPreview = preview) }
}
