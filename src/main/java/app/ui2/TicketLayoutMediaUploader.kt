/*
 * Checks that the editor's document is writable and that the description and source are filled. It
 * then builds the multipart part, uploads it with the name, and folds the returned DTO into the
 * editor state.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketLayoutRemote
import okhttp3.MultipartBody

internal class TicketLayoutMediaUploader(
    private val editor: TicketLayoutViewModel2,
    private val description: String,
    private val source: String,
    private val uploader: suspend () -> MultipartBody.Part,
    private val name: String,
) {
    suspend fun invoke() {
        val state = editor.uiState.value
        val document = state.document
        if (state.denied || document == null || !document.canWrite) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (description.isBlank() || source.isBlank()) {
            throw IllegalArgumentException("Doplňte popis a autora / zdroj.")
        }
        val remote: TicketLayoutRemote = editor.remote
        // The part is built only after both checks pass.
        val file = uploader()
        val dto = remote.upload(file, name, description, source)
        editor.state.value = SeatSemanticsCallbacks(10, dto)(editor.state.value) as TicketLayoutState
    }
}
