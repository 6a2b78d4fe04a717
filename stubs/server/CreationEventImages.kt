// Stand-in for the app's server: the picture of a creation draft's event node, sent with its event form.
package server

import com.google.gson.JsonObject
import java.util.Base64

/**
 * The event form's file field "poster" (the event's poster picture): a picture sent with the form
 * (its multipart part "poster") is kept in the node; the form then lists the field as present, and
 * `GET organizations/{o}/creation/drafts/{d}/events/{n}/form/images/poster/` answers its bytes.
 */
internal object CreationEventImages {
    const val FIELD = "poster"

    /** The form's file field, present once the node keeps a picture. */
    fun field(node: JsonObject) = json(
        "name" to FIELD, "label" to "Plakát", "type" to "file", "help" to (node.str("poster_name")?.let { "Uložený soubor: $it" } ?: ""),
        "required" to false, "disabled" to false, "choices" to com.google.gson.JsonArray(), "errors" to com.google.gson.JsonArray(),
        "present" to (node.str("poster_image") != null), "original_name" to FIELD,
    )

    /** A picture sent with the form is kept in the node (its name and bytes). */
    fun keep(call: Call, node: JsonObject) {
        if (FIELD !in call.form) return
        val (name, bytes) = Studio.uploadedFile(call, FIELD)
        node.addProperty("poster_name", name)
        node.addProperty("poster_image", Base64.getEncoder().encodeToString(bytes))
    }

    /** `GET …/events/{n}/form/images/{field}/`: the kept picture (404 without one). */
    fun image(state: ServerState, call: Call, organization: Organization): Reply {
        val (_, node) = Creation.eventNodeOf(state, call, organization)
        val image = node.str("poster_image")?.takeIf { call.param("field") == FIELD } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return file(Base64.getDecoder().decode(image), "application/octet-stream")
    }
}
