// Stand-in for the app's server: a creation draft's edited bundle, its assets (the pictures its poster nodes name), the import and the source catalogue.
package server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.Base64

/**
 * `PATCH organizations/{o}/creation/drafts/{d}/`: the draft's bundle replaced by the sent `proposal`
 * (an object whose `nodes` is a list) while `expected_revision` is still the draft's (else 409).
 *
 * A draft's assets (`…/drafts/{d}/assets/`) are the images its poster nodes list (id, description,
 * credit, present, size); `POST …/assets/{a}/` (multipart: `revision`, `credit`, `remove`, the picture
 * as `file`) changes one against the draft's revision (else 409) and `GET …/assets/{a}/` answers the
 * picture's bytes (404 without one). Each change is a new revision of the draft.
 *
 * `POST organizations/{o}/creation/import/preview/`: the pasted `text` read as a bundle (a JSON object,
 * or one under `bundle`, whose `nodes` is a list): its issues, whether it can be stored as a draft, and
 * a fingerprint of the text; `POST …/import/` stores it.
 */
internal object CreationDrafts {
    private fun stale(): Nothing = fail(detail(409, "Koncept se mezitím změnil. Načtěte ho znovu.", "stale_revision"))

    fun update(state: ServerState, call: Call, organization: Organization): Reply {
        val draft = Creation.draftOf(state, call, organization)
        if (call.body.long("expected_revision") != draft.long("revision")) stale()
        val proposal = call.body.obj("proposal")?.takeIf { it.get("nodes")?.isJsonArray == true }
            ?: fail(fieldError("proposal", "Návrh musí obsahovat seznam uzlů (nodes)."))
        draft.obj("payload")!!.add("bundle", proposal)
        Creation.nextRevision(state, draft)
        return Creation.draft(state, call, organization)
    }

    private fun images(draft: JsonObject) = (draft.obj("payload")?.obj("bundle")?.arr("nodes") ?: com.google.gson.JsonArray())
        .map { it.asJsonObject }.filter { it.str("kind") == "poster" }.flatMap { node -> node.arr("images").map { it.asJsonObject } }

    private fun assetOf(call: Call, draft: JsonObject) =
        images(draft).firstOrNull { it.str("id") == call.param("assetId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun assetJson(image: JsonObject) = json(
        "id" to image.str("id"), "credit" to image.str("credit").orEmpty(), "description" to image.str("description"),
        "present" to (image.bool("present") == true), "size" to (image.long("size") ?: 0L), "original_name" to image.str("original_name").orEmpty(),
    )

    fun assets(state: ServerState, call: Call, organization: Organization): Reply {
        val draft = Creation.draftOf(state, call, organization)
        return ok(json("revision" to draft.long("revision"), "assets" to images(draft).map(::assetJson)))
    }

    fun image(state: ServerState, call: Call, organization: Organization): Reply {
        val bytes = assetOf(call, Creation.draftOf(state, call, organization)).str("content") ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return file(Base64.getDecoder().decode(bytes), "application/octet-stream")
    }

    fun change(state: ServerState, call: Call, organization: Organization): Reply {
        val draft = Creation.draftOf(state, call, organization)
        val image = assetOf(call, draft)
        if (call.form["revision"] != draft.long("revision").toString()) stale()
        call.form["credit"]?.let { image.addProperty("credit", it.trim()) }
        if (call.form["remove"] == "1") {
            listOf("content", "original_name", "sha256").forEach(image::remove)
            image.addProperty("present", false)
            image.addProperty("size", 0)
        } else if ("file" in call.form) {
            val (name, bytes) = Studio.uploadedFile(call)
            image.addProperty("content", Base64.getEncoder().encodeToString(bytes))
            image.addProperty("original_name", name)
            image.addProperty("present", true)
            image.addProperty("size", bytes.size)
        }
        Creation.nextRevision(state, draft)
        return ok(json("revision" to draft.long("revision")))
    }

    /** The pasted text read as a bundle: the bundle (null unless it has a list of nodes), the issues, and the text's fingerprint. */
    private fun read(text: String): Triple<JsonObject?, List<String>, String> {
        val parsed = runCatching { com.google.gson.JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
        val bundle = (parsed?.obj("bundle") ?: parsed)?.takeIf { it.get("nodes")?.isJsonArray == true }
        val issues = when {
            parsed == null -> listOf("Text není objekt JSON.")
            bundle == null -> listOf("Návrh neobsahuje seznam uzlů (nodes).")
            else -> bundle.arr("nodes").map { it.asJsonObject }.filter { it.str("id").isNullOrBlank() || it.str("kind").isNullOrBlank() }
                .map { "Uzel ${it.str("id") ?: "bez id"} nemá id nebo druh." }
        }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        return Triple(bundle, issues, fingerprint)
    }

    fun importPreview(call: Call): Reply {
        val (bundle, issues, fingerprint) = read(call.body.str("text").orEmpty())
        return ok(json("issues" to issues.map { json("code" to "invalid", "message" to it, "path" to "") },
            "can_store_draft" to issues.isEmpty(), "confirmation_fingerprint" to fingerprint).apply { bundle?.let { add("bundle", it) } })
    }

    /**
     * `POST organizations/{o}/creation/import/`: the previewed text (`expected_preview` its fingerprint, else 409) stored as a
     * new draft of the organisation (400 while it has issues), titled as its first node, from the named task if any.
     */
    fun import(state: ServerState, call: Call, organization: Organization): Reply {
        val (bundle, issues, fingerprint) = read(call.body.str("text").orEmpty())
        if (call.body.str("expected_preview") != fingerprint) fail(detail(409, "Text se od náhledu změnil.", "stale_preview"))
        if (bundle == null || issues.isNotEmpty()) fail(fieldError("text", issues.first()))
        val first = bundle.arr("nodes").firstOrNull()?.asJsonObject
        val draft = json(
            "id" to java.util.UUID.randomUUID().toString(), "organization" to organization.id, "revision" to 1,
            "title" to (first?.str("title") ?: first?.str("name") ?: "Importovaný koncept"), "payload" to json("bundle" to bundle),
            "source_task" to call.body.str("task_id"), "updated_at" to state.format(state.now()),
        )
        state.creationDrafts[draft.str("id")!!] = draft
        return created(Creation.draftJson(draft))
    }

    private const val CATALOGUE_PAGE = 10

    /**
     * `GET organizations/{o}/creation/catalogue/?kind=&q=&page=`: the sources a brief can name, of a kind that the
     * capabilities list (`event`: the organisation's events, the soonest first, whose title holds `q`), [CATALOGUE_PAGE] a page.
     */
    fun catalogue(state: ServerState, call: Call, organization: Organization): Reply {
        val kind = call.query("kind")
        if (kind != "event") fail(fieldError("kind", "Neznámý druh podkladů."))
        val page = call.query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: fail(fieldError("page", "Neplatná stránka."))
        val query = call.query("q").orEmpty().trim()
        val found = state.events.values.filter { it.organizationId == organization.id && it.title.contains(query, ignoreCase = true) }.sortedBy { it.startsAt }
        val shown = found.drop((page - 1) * CATALOGUE_PAGE).take(CATALOGUE_PAGE).map { event ->
            json("kind" to kind, "id" to event.id, "label" to event.title, "detail" to state.format(event.startsAt)!!.take(10))
        }
        return ok(json("kind" to kind, "page" to page, "next_page" to (page + 1).takeIf { page * CATALOGUE_PAGE < found.size }, "results" to shown))
    }
}
