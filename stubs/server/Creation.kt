// Stand-in for the app's server: the creation builder's drafts of an organisation.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The `organizations/{o}/creation/drafts/` endpoints (CreationDraftDto, pages of CreationPageDto):
 * a kept draft (state.creationDrafts, by id) holds its organisation, revision, title, payload,
 * source task and update time. Only the organisation's managers and dispatchers (and the admin) get here.
 */
internal object Creation {
    private const val PAGE_SIZE = 20

    /** From the data file: `updated_minutes_ago` becomes an update time from [now]. */
    fun load(draft: JsonObject, state: ServerState, now: Instant) {
        draft.long("updated_minutes_ago")?.let { draft.addProperty("updated_at", state.format(now.minus(it, ChronoUnit.MINUTES))) }
        draft.remove("updated_minutes_ago")
    }

    private fun draftJson(draft: JsonObject) = json(
        "id" to draft.str("id"),
        "organization_id" to draft.str("organization"),
        "revision" to (draft.long("revision") ?: 1L),
        "title" to draft.str("title").orEmpty(),
        "payload" to (draft.get("payload")?.takeIf { it.isJsonObject } ?: JsonObject()),
        "source_task_id" to draft.str("source_task"),
        "updated_at" to draft.str("updated_at"),
    )

    /** The organisation's drafts, the last updated first, [PAGE_SIZE] a page (`page` from 1; else 400, past the end 404). */
    fun drafts(state: ServerState, call: Call, organization: Organization): Reply {
        val page = call.query("page")?.let { it.toIntOrNull() ?: fail(fieldError("page", "Neplatná stránka.")) } ?: 1
        if (page < 1) fail(fieldError("page", "Neplatná stránka."))
        val all = state.creationDrafts.values.filter { it.str("organization") == organization.id }.sortedByDescending { java.time.OffsetDateTime.parse(it.str("updated_at")) }
        val shown = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        if (page > 1 && shown.isEmpty()) fail(detail(404, "Neplatná stránka.", "not_found"))
        val next = if (page * PAGE_SIZE < all.size) "${call.path}?page=${page + 1}" else null
        return ok(json("count" to all.size, "next" to next, "results" to shown.map(::draftJson)))
    }

    /** One draft of the organisation (404 for another organisation's). */
    fun draft(state: ServerState, call: Call, organization: Organization): Reply {
        val draft = state.creationDrafts[call.param("draftId")]?.takeIf { it.str("organization") == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(draftJson(draft))
    }
}
