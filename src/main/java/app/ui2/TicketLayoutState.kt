/*
 * Holds one immutable snapshot of a ticket layout editor: the loaded document and its JSON layout,
 * status flags, messages and image bytes.
 */
package app.ui2

import com.google.gson.JsonObject
import cz.valrator.kontrola.data.TicketLayoutEditorDto

data class TicketLayoutState(
    val document: TicketLayoutEditorDto?,
    val layout: JsonObject?,
    val dateConfirmed: Boolean,
    val dirty: Boolean,
    val busy: Boolean,
    val denied: Boolean,
    val conflict: Boolean,
    val error: String?,
    val notice: String?,
    val preview: ByteArray?,
    val imageId: String?,
    val privateImage: ByteArray?,
) {
    /**
     * True only when not busy and not denied, and the document exists and permits writing.
     */
    val editable: Boolean
        get() = !busy && !denied && document?.canWrite == true
}
