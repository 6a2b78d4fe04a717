// Stand-in for the app's server: the pictures of a managed event.
package server

import com.google.gson.JsonObject

/**
 * `PATCH organizations/{o}/managed-events/{e}/media/` (multipart: the files "hero_image" and "poster",
 * "clear_hero_image" true or false) for the event's managers and dispatchers: a sent file becomes the
 * event's picture or poster (its address under the organisation's media), a cleared hero image is
 * gone; answered with ManagedEventUpdateResponseDto. Nothing sent is refused.
 * The organisation's picture library for its events' texts, `organizations/{o}/managed-events/content-media/`:
 * listed (GET, newest first) for whoever may open its events, uploaded (POST multipart: the file "image",
 * "caption", "alt_text" required, "author_name") and deleted (DELETE …/{id}/ with {"confirm": true}) by
 * its managers and dispatchers.
 */
internal object EventMedia {
    fun update(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>, eventJson: (ManagedEvent) -> JsonObject): Reply {
        val (organization, roles, event) = found
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
        val hero = call.form["hero_image"]?.takeIf { it.isNotBlank() }
        val poster = call.form["poster"]?.takeIf { it.isNotBlank() }
        val clear = call.form["clear_hero_image"]?.trim() == "true"
        if (hero == null && poster == null && !clear) fail(detail(400, "Vyberte obrázek akce.", "no_media"))
        fun url(kind: String, file: String) = "${M131Server.APP_LINK}media/organizations/${organization.slug}/events/${event.id}/$kind-$file"
        if (clear) event.edits.addProperty("hero_url", "")
        hero?.let { event.edits.addProperty("hero_url", url("hero", it)) }
        poster?.let { event.edits.addProperty("poster_url", url("poster", it)) }
        event.updatedAt = state.now()
        return ok(json("message" to "Obrázky akce ${event.title} byly uloženy.", "event" to eventJson(event)))
    }

    private fun pictures(state: ServerState, organization: Organization) = state.eventContentMedia.getOrPut(organization.id) { mutableListOf() }

    private fun requireEditor(call: Call, roles: Set<String>) {
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
    }

    fun library(state: ServerState, organization: Organization): Reply = ok(toJson(pictures(state, organization).reversed()))

    fun upload(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        requireEditor(call, roles)
        val file = call.form["image"]?.takeIf { it.isNotBlank() } ?: fail(fieldError("image", "Vyberte obrázek."))
        val alt = call.form["alt_text"]?.trim().orEmpty()
        if (alt.isEmpty()) fail(fieldError("alt_text", "Toto pole nesmí být prázdné."))
        val id = "em-${organization.id}-${pictures(state, organization).size + 1}"
        val url = "${M131Server.APP_LINK}media/organizations/${organization.slug}/events/library/$id-$file"
        val media = json("id" to id, "caption" to call.form["caption"]?.trim().orEmpty(), "alt_text" to alt,
            "author_name" to call.form["author_name"]?.trim().orEmpty(), "image_url" to url, "thumbnail_url" to url,
            "created_at" to state.now().toString())
        pictures(state, organization).add(media)
        return created(media)
    }

    fun delete(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        requireEditor(call, roles)
        if (call.body.get("confirm")?.asBoolean != true) fail(fieldError("confirm", "Smazání je třeba potvrdit."))
        val id = call.param("mediaId")
        if (!pictures(state, organization).removeIf { it.get("id").asString == id }) fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(json("ok" to true, "object_id" to id))
    }
}
