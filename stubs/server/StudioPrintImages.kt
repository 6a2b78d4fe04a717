// Stand-in for the app's server: a print document's main image (made from a brief, reviewed, or uploaded) and its sides' previews.
package server

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * The main image of a print document of the session's organisation. `POST image/` with a brief (`prompt`)
 * makes a pending image (no model: the brief written on a page) that waits for review; with `accept` it
 * becomes the document's image, with `reject` (its `proposal_id`) it goes. `POST image/upload/` (multipart
 * `file`, a picture) makes the picture the image at once. Each change needs the current version (else 409)
 * and raises it. The pending image's `pending_preview_url` is its id, which the app reads under
 * `pending-images/{i}/content/`; `preview/?side=` is the side's page as a PNG.
 */
internal object StudioPrintImages {
    private fun image(document: JsonObject): JsonObject = document.getAsJsonObject("image") ?: json("mode" to "homepage").also { document.add("image", it) }

    private fun changed(state: ServerState, document: JsonObject): Reply {
        document.addProperty("version", document.long("version")!! + 1)
        document.addProperty("updated_at", state.format(state.now()))
        return ok(json("document" to Studio.documentJson(state, document)))
    }

    private fun store(state: ServerState, document: JsonObject, bytes: ByteArray): String =
        UUID.randomUUID().toString().also { state.studio.printImages[it] = document.str("organization")!! to bytes }

    fun compose(state: ServerState, call: Call): Reply {
        val document = Studio.documentOf(state, call)
        Studio.checkVersion(call, document)
        val image = image(document)
        val pending = image.str("pending_proposal_id")
        when {
            call.body.get("accept")?.asBoolean == true -> {
                pending ?: fail(detail(409, "Žádný obrázek nečeká na přijetí.", "no_pending_image"))
                listOf("mode" to "codex", "asset_id" to pending, "option_id" to null, "accepted_proposal_id" to pending).forEach { (k, v) -> image.addProperty(k, v) }
            }
            call.body.get("reject")?.asBoolean == true ->
                if (pending == null || call.body.str("proposal_id") != pending) fail(detail(409, "Tento návrh už nečeká na posouzení.", "no_pending_image"))
            else -> {
                val prompt = call.requireString("prompt")
                val id = store(state, document, Studio.png(prompt.chunked(28)))
                listOf("prompt" to prompt, "pending_proposal_id" to id, "pending_proposal_status" to "ready", "pending_preview_url" to id).forEach { (k, v) -> image.addProperty(k, v) }
                return changed(state, document)
            }
        }
        listOf("pending_proposal_id", "pending_proposal_status", "pending_preview_url").forEach { image.remove(it) }
        return changed(state, document)
    }

    fun upload(state: ServerState, call: Call): Reply {
        val document = Studio.documentOf(state, call)
        if (call.form["expected_version"]?.toLongOrNull() != document.long("version")) fail(detail(409, "Tiskovinu mezitím změnil někdo jiný. Načtěte ji znovu.", "version_conflict"))
        val picture = runCatching { javax.imageio.ImageIO.read(ByteArrayInputStream(Studio.uploadedFile(call).second)) }.getOrNull()
            ?: fail(fieldError("file", "Soubor není obrázek."))
        val id = store(state, document, ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray())
        val image = image(document)
        listOf("mode" to "upload", "asset_id" to id, "option_id" to null, "credit" to call.form["credit"].orEmpty()).forEach { (k, v) -> image.addProperty(k, v) }
        return changed(state, document)
    }

    /** The side's page (one of the document's sides, else 400): the printed lines on the front, the back empty. */
    fun preview(state: ServerState, call: Call): Reply {
        val document = Studio.documentOf(state, call)
        return when (call.query("side")) {
            "front" -> file(Studio.png(Studio.lines(state, document)), "image/png")
            "back" -> if (document.str("sides") == "duplex") file(Studio.png(emptyList()), "image/png") else fail(fieldError("side", "Tiskovina nemá zadní stranu."))
            else -> fail(fieldError("side", "Neznámá strana."))
        }
    }

    fun content(state: ServerState, call: Call): Reply {
        val session = Studio.session(state, call)
        val bytes = state.studio.printImages[call.param("imageId")]?.takeIf { it.first == session.str("organization") }?.second
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return file(bytes, "image/png")
    }
}
