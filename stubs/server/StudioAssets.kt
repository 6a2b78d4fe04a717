// Stand-in for the app's server: a studio project's assets (files uploaded into a design project), their records and bytes.
package server

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * The assets of the session organisation's design projects: an upload (`file`, its `kind`, the licence
 * confirmed; a `font` only with its rights confirmed, `normalize_font=1`) into an active project is read at once; an `image` is normalized to a PNG of its own size
 * (a file that is no picture ends failed, `unsupported_image`), a `font` to a WOFF2 with its family, weight and style
 * ([StudioFonts]; a file that is no font ends failed, `unsupported_font`), another kind is kept as sent. The asset's
 * bytes are served by `assets/{a}/content/`.
 */
internal object StudioAssets {
    private fun project(state: ServerState, call: Call, session: JsonObject): JsonObject =
        state.studio.projects[call.param("projectId")]?.takeIf { it.str("organization") == session.str("organization") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun asset(state: ServerState, call: Call): JsonObject {
        val session = Studio.session(state, call)
        return state.studio.assets[call.param("assetId")]?.takeIf { state.studio.projects[it.str("project_id")]?.str("organization") == session.str("organization") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** The project's assets in upload order. */
    fun list(state: ServerState, call: Call): Reply {
        val project = project(state, call, Studio.session(state, call))
        return ok(json("assets" to state.studio.assets.values.filter { it.str("project_id") == project.str("id") }))
    }

    fun get(state: ServerState, call: Call): Reply = ok(json("asset" to asset(state, call)))

    fun content(state: ServerState, call: Call): Reply = asset(state, call).let { file(state.studio.assetBytes.getValue(it.str("id")!!), it.str("media_type")!!) }

    /** The media type a multipart part [field] was sent with. */
    private fun partType(call: Call, field: String): String =
        Regex("name=\"$field\"[^\\r]*\\r\\nContent-Type: *([^\\r]+)", RegexOption.IGNORE_CASE).find(String(call.bytes, Charsets.ISO_8859_1))?.groupValues?.get(1)
            ?: "application/octet-stream"

    fun upload(state: ServerState, call: Call): Reply {
        val session = Studio.session(state, call)
        val project = project(state, call, session).takeIf { it.str("status") == "active" } ?: fail(detail(400, "Projekt v tomto stavu nelze změnit.", "invalid_state"))
        if (runCatching { Studio.uploadedFile(call, "license_confirmed").second.decodeToString() }.getOrNull() != "1")
            fail(fieldError("license_confirmed", "Potvrďte licenci souboru."))
        val kind = runCatching { Studio.uploadedFile(call, "kind").second.decodeToString() }.getOrNull() ?: fail(fieldError("kind", "Toto pole je povinné."))
        // The app sends a font's confirmed rights to use it as its normalise flag; an unconfirmed font is not taken.
        if (kind == "font" && call.query("normalize_font") != "1") fail(fieldError("kind", "Potvrďte právo toto písmo používat."))
        val (name, bytes) = Studio.uploadedFile(call)
        val image = if (kind == "image") runCatching { javax.imageio.ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() else null
        val font = if (kind == "font") StudioFonts.normalize(bytes) else null
        val stored = image?.let { ByteArrayOutputStream().also { out -> javax.imageio.ImageIO.write(it, "png", out) }.toByteArray() } ?: font?.bytes ?: bytes
        val failure = when { kind == "image" && image == null -> "unsupported_image"; kind == "font" && font == null -> "unsupported_font"; else -> null }
        val asset = json(
            "id" to UUID.randomUUID().toString(), "project_id" to project.str("id"), "kind" to kind,
            "status" to if (failure != null) "failed" else "ready", "original_name" to name,
            "media_type" to if (image != null) "image/png" else if (font != null) "font/woff2" else partType(call, "file"), "byte_size" to stored.size,
            "normalized" to (image?.let { json("width" to it.width, "height" to it.height) }
                ?: font?.let { json("font_family" to it.family, "font_weight" to it.weight, "font_style" to it.style) }),
            "failure_code" to failure,
        )
        state.studio.assets[asset.str("id")!!] = asset
        state.studio.assetBytes[asset.str("id")!!] = stored
        return created(json("asset" to asset))
    }
}
