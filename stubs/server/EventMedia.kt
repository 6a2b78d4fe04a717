// Stand-in for the app's server: the pictures of a managed event.
package server

import com.google.gson.JsonObject

/**
 * `PATCH organizations/{o}/managed-events/{e}/media/` (multipart: the files "hero_image" and "poster",
 * "clear_hero_image" true or false) for the event's managers and dispatchers: a sent file becomes the
 * event's picture or poster (its address under the organisation's media), a cleared hero image is
 * gone; answered with ManagedEventUpdateResponseDto. Nothing sent is refused.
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
}
