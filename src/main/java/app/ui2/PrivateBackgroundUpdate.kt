/*
 * Replaces the ticket layout's private background with the given media through the editor's remote
 * and applies the returned DTO to the editor. It then sets a notice and clears the error and the
 * pending private image. Any failed check throws before the remote call.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketBackgroundRequest

internal class PrivateBackgroundUpdate(
    private val editor: TicketLayoutViewModel2,
    private val mediaId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unsaved layer edits block the change, because the request is built from the saved state.
        require(!editor.uiState.value.dirty) { "Nejprve uložte rozepsané vrstvy. Podklad se nezměnil." }
        val request = TicketLayoutViewModel2.buildWriteRequest(editor)
        val revision = request.revision
        // The media must be in the current document and be private; otherwise require throws.
        val media =
            editor.uiState.value.document?.media.orEmpty().firstOrNull { it.id == mediaId && it.isPrivate }
        require(media != null)
        val dto = editor.remote.background(TicketBackgroundRequest(revision, mediaId, true, true))
        TicketLayoutViewModel2.applyEditorDto(editor, dto)
        // On success the error and privateImage are cleared, and the notice says that the layers
        // were kept.
        editor.state.value = editor.state.value.copy(
            notice = "Soukromý podklad změněn. Vrstvy zůstaly zachované; QR odpovídá novým rozměrům.",
            error = null,
            privateImage = null
        )
    }
}
