// Stand-in for the app's server: a ticket template's layered layout (the layout editor's document, saved revisions, a drawn preview, its private pictures and background), kept in ServerState.ticketLayouts.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Endpoints under O/ticket-workshop/templates/{t}/layout/; M131Server hands over the organisation and the caller's roles. */
internal object TicketLayouts {
    private val KINDS = setOf("qr", "text", "variable", "image")

    /** The kept layout of [template]; a template without one starts with its QR code and the event's title. */
    private fun stored(state: ServerState, template: JsonObject): JsonObject = state.ticketLayouts.getOrPut(template.get("id").asLong) {
        val layers = JsonArray().apply {
            add(json("id" to "qr", "type" to "qr", "x" to 0.7, "y" to 0.2, "width" to 0.25, "height" to 0.5, "z" to 0))
            add(json("id" to "title", "type" to "variable", "variable" to "event_title", "x" to 0.05, "y" to 0.1, "width" to 0.6, "height" to 0.15, "z" to 1))
        }
        json("layout_json" to json("layers" to layers), "revision" to 1, "date_safety_confirmed" to (template.bool("date_safety_confirmed") == true))
    }

    /** TicketLayoutEditorDto: a manager of the organisation writes a template the workspace may edit; others read it. */
    private fun document(state: ServerState, call: Call, access: Pair<Organization, Set<String>>, template: JsonObject): JsonObject {
        val kept = stored(state, template)
        val canWrite = (call.account.isAdmin || Roles.MANAGER in access.second) && template.bool("workspace_editable") != false
        return json(
            "schema" to "ticket-layout/1", "template_id" to template.get("id").asLong, "organization_id" to access.first.id,
            "name" to template.str("name"), "revision" to kept.get("revision").asInt.toString(), "layout_json" to kept.get("layout_json").deepCopy(),
            "date_safety_confirmed" to kept.bool("date_safety_confirmed"), "can_write" to canWrite,
            "read_only_reason" to if (canWrite) "" else "Vrstvy šablony může upravovat jen vedoucí.",
            "media" to media(kept).deepCopy(), "choices" to json("variable" to listOf("event_title", "ticket_type", "ride_date", "backup_code")),
            "qr_constraints" to json("min_size" to 0.15), "preview_notice" to "Náhled není platná jízdenka.",
        )
    }

    /** GET: the editor's document. */
    fun editor(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply =
        ok(document(state, call, access, TicketTemplates.find(state, call, access.first)))

    /** The request's layout (TicketLayoutWriteRequest) checked: one QR layer, known kinds, each layer on the ticket, a printed ride date confirmed. */
    private fun checkedLayout(call: Call): JsonObject {
        val layout = call.body.get("layout_json")?.takeIf { it.isJsonObject }?.asJsonObject ?: fail(fieldError("layout_json", "Chybí rozložení."))
        val layers = layout.get("layers")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: fail(fieldError("layout_json", "Chybí vrstvy."))
        if (layers.count { it.str("type") == "qr" } != 1) fail(fieldError("layout_json", "Jízdenka musí mít právě jeden QR kód."))
        layers.forEach { layer ->
            if (layer.str("type") !in KINDS) fail(fieldError("layout_json", "Neznámý druh vrstvy."))
            val x = layer.get("x")?.asDouble ?: -1.0
            val y = layer.get("y")?.asDouble ?: -1.0
            val width = layer.get("width")?.asDouble ?: 0.0
            val height = layer.get("height")?.asDouble ?: 0.0
            if (x < 0 || y < 0 || width <= 0 || height <= 0 || x + width > 1.0001 || y + height > 1.0001) fail(fieldError("layout_json", "Vrstva ${layer.str("id")} leží mimo jízdenku."))
        }
        if (layers.any { it.str("variable") == "ride_date" } && call.body.bool("date_safety_confirmed") != true) {
            fail(fieldError("date_safety_confirmed", "Potvrďte, že datum jízdy lze na jízdenku tisknout."))
        }
        return layout
    }

    /** The layout's private pictures (TicketLayoutMediaDto), kept with it. */
    private fun media(kept: JsonObject): JsonArray = kept.getAsJsonArray("media") ?: JsonArray().also { kept.add("media", it) }

    /** The template of the request, when the caller may write its layout (403 otherwise). */
    private fun writable(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): JsonObject {
        val template = TicketTemplates.find(state, call, access.first)
        if (!document(state, call, access, template).get("can_write").asBoolean) fail(detail(403, "Vrstvy šablony může upravovat jen vedoucí.", "permission_denied"))
        return template
    }

    /** The kept layout of [template] when the request's expected_revision is its current one (409 otherwise). */
    private fun current(state: ServerState, call: Call, template: JsonObject): JsonObject = stored(state, template).also { kept ->
        if (call.body.str("expected_revision") != kept.get("revision").asInt.toString()) {
            fail(detail(409, "Šablonu mezitím změnil někdo jiný.", "revision_conflict"))
        }
    }

    /** A private picture of the layout by the path's imageId (404 otherwise). */
    private fun picture(kept: JsonObject, call: Call): JsonObject =
        media(kept).map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("imageId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** PUT: a new revision of the layout, when the request is based on the current one (409 otherwise); the document back. */
    fun save(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val template = writable(state, call, access)
        val kept = current(state, call, template)
        adopt(state, template, checkedLayout(call))
        kept.addProperty("date_safety_confirmed", call.body.bool("date_safety_confirmed") == true)
        return ok(document(state, call, access, template))
    }

    /** [layout] as [template]'s layout, its next revision (returned): the editor's save, or a studio revision handed to the ticket printer. */
    fun adopt(state: ServerState, template: JsonObject, layout: JsonObject): Int {
        val kept = stored(state, template)
        kept.add("layout_json", layout.deepCopy())
        kept.addProperty("revision", kept.get("revision").asInt + 1)
        template.addProperty("has_layered_layout", true)
        return kept.get("revision").asInt
    }

    /**
     * POST images/ (multipart: the file "images", caption, alt_text, author_name): a private picture
     * of the layout, its address the stand-in's own GET images/{i}/ under [baseUrl]; an alternative
     * text and an author are needed. TicketLayoutImagesDto.
     */
    fun upload(state: ServerState, call: Call, access: Pair<Organization, Set<String>>, baseUrl: String): Reply {
        val template = writable(state, call, access)
        val file = call.form["images"]?.takeIf { it.isNotBlank() } ?: fail(fieldError("images", "Vyberte obrázek."))
        val alt = call.form["alt_text"]?.trim().orEmpty()
        val author = call.form["author_name"]?.trim().orEmpty()
        if (alt.isEmpty() || author.isEmpty()) fail(detail(400, "Doplňte popis a autora / zdroj.", "invalid"))
        val id = java.util.UUID.randomUUID().toString()
        val url = "${baseUrl}organizations/${access.first.id}/ticket-workshop/templates/${template.get("id").asLong}/layout/images/$id/"
        val picture = json("id" to id, "caption" to (call.form["caption"]?.trim()?.ifEmpty { null } ?: file), "alt_text" to alt,
            "image_url" to url, "thumbnail_url" to url, "private" to true, "author_name" to author)
        media(stored(state, template)).add(picture)
        return created(json("ok" to true, "items" to listOf(picture)))
    }

    /**
     * GET images/{i}/: the picture as a PNG. The stand-in keeps no uploaded bytes (its multipart
     * reader keeps a file part's name), so it draws a grey picture of the ticket's proportions.
     */
    fun image(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        picture(stored(state, TicketTemplates.find(state, call, access.first)), call)
        val image = BufferedImage(148, 105, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.LIGHT_GRAY; fillRect(0, 0, image.width, image.height); dispose() }
        return file(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    /** DELETE images/{i}/: the picture leaves the layout, unless a saved layer or the background uses it (400). */
    fun removeImage(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val kept = stored(state, writable(state, call, access))
        val picture = picture(kept, call)
        val layout = kept.getAsJsonObject("layout_json")
        val id = picture.str("id")
        if (layout.str("background_media_id") == id || layout.getAsJsonArray("layers").any { it.asJsonObject.str("media_id") == id }) {
            fail(detail(400, "Obrázek používá rozložení. Nejprve ho odeberte a uložte rozložení.", "in_use"))
        }
        media(kept).remove(picture)
        return ok(json("ok" to true, "object_id" to id))
    }

    /** POST background/ (TicketBackgroundRequest): a private picture of the layout becomes its background, confirmed, on the current revision (409 otherwise); a new revision, the document back. */
    fun background(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val template = writable(state, call, access)
        val kept = current(state, call, template)
        if (call.body.bool("confirmed") != true) fail(fieldError("confirmed", "Výměnu podkladu je třeba potvrdit."))
        val id = call.requireString("image_id")
        media(kept).map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: fail(fieldError("image_id", "Obrázek nepatří šabloně."))
        kept.getAsJsonObject("layout_json").addProperty("background_media_id", id)
        kept.addProperty("revision", kept.get("revision").asInt + 1)
        return ok(document(state, call, access, template))
    }

    /** POST: the unsaved layout drawn as a PNG, each layer a box in its place (the QR dark, others outlined), nothing saved. */
    fun preview(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        TicketTemplates.find(state, call, access.first)
        val layers = checkedLayout(call).getAsJsonArray("layers").map { it.asJsonObject }.sortedBy { it.get("z")?.asInt ?: 0 }
        val image = BufferedImage(296, 210, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.WHITE
        graphics.fillRect(0, 0, image.width, image.height)
        layers.forEach { layer ->
            val x = (layer.get("x").asDouble * image.width).toInt()
            val y = (layer.get("y").asDouble * image.height).toInt()
            val w = (layer.get("width").asDouble * image.width).toInt()
            val h = (layer.get("height").asDouble * image.height).toInt()
            graphics.color = if (layer.str("type") == "qr") Color.BLACK else Color(0x18, 0x24, 0x2B)
            if (layer.str("type") == "qr") graphics.fillRect(x, y, w, h) else graphics.drawRect(x, y, w, h)
        }
        graphics.dispose()
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return file(png, "image/png")
    }
}
