// Stand-in for the app's server: an organisation's own gallery photos, uploaded and edited by its members.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.util.UUID

/**
 * An organisation's own gallery (route "gallery"): `POST gallery/photos/` (multipart: the image file,
 * organization, vehicle, caption, author_name, taken_at, exif_data, rights_confirmed) by a member of
 * the organisation, kept waiting for the gallery's moderation; `PATCH gallery/photos/{id}/` (vehicle,
 * caption, author_name) by its uploader or an admin. Both answer GalleryPhotoDto.
 */
internal object Gallery {
    /** GalleryPhotoDto of a stored photo for [account]: its vehicle, uploader and whether the account may edit it. */
    fun photoJson(state: ServerState, account: Account, p: JsonObject): JsonObject {
        val vehicles = state.rides.values.flatMap { it.vehicles }.associateBy { it.id }
        fun text(key: String) = p.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        val vehicle = vehicles[text("vehicle")]
        val uploader = state.accounts[p.get("uploaded_by")?.asLong]
        return json(
            "id" to text("id"),
            "organization" to text("organization"),
            "organization_name" to (state.organizations[text("organization")]?.name ?: ""),
            "vehicle" to vehicle?.id,
            "vehicle_name" to vehicle?.name,
            "vehicle_registration_number" to vehicle?.registrationNumber,
            "caption" to (text("caption") ?: ""),
            "author_name" to (text("author_name") ?: ""),
            "taken_at" to text("taken_at"),
            "uploaded_by_name" to (uploader?.displayName ?: ""),
            "status" to text("status"),
            "status_label" to (text("status_label") ?: ""),
            "can_edit" to (account.isAdmin || uploader?.id == account.id),
            "exif" to (p.get("exif")?.takeIf { it.isJsonObject } ?: JsonObject()),
            "image_url" to (text("image_url") ?: ""),
            "image_web_url" to text("image_web_url"),
            "created_at" to text("created_at"),
            "consist" to null,
            "consist_vehicles" to JsonArray(),
            "consist_snapshot_at" to null,
        )
    }

    fun upload(state: ServerState, call: Call): Reply {
        val account = call.account
        val form = call.form
        val organizationId = form["organization"].orEmpty()
        if (organizationId !in state.organizations) return fieldError("organization", "Vyberte spolek.")
        if (!account.isAdmin && account.memberships.none { it.active && it.organizationId == organizationId }) {
            return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        }
        if (form["image"].isNullOrBlank()) return fieldError("image", "Vyberte fotografii.")
        if (form["rights_confirmed"] != "true") return fieldError("rights_confirmed", "Potvrďte právo fotografii zveřejnit.")
        val vehicle = form["vehicle"].orEmpty().ifBlank { null }
        if (vehicle != null && state.rides.values.none { r -> r.vehicles.any { it.id == vehicle } }) return fieldError("vehicle", "Neznámé vozidlo.")
        val id = UUID.randomUUID().toString()
        val photo = json(
            "id" to id, "kind" to "vehicle", "organization" to organizationId, "vehicle" to vehicle,
            "caption" to form["caption"].orEmpty().trim(), "author_name" to form["author_name"].orEmpty().trim(),
            "taken_at" to form["taken_at"], "uploaded_by" to account.id, "status" to "pending", "status_label" to "Čeká na schválení",
            "image_url" to "https://app.example/media/gallery/$id.jpg", "created_at" to OffsetDateTime.now().toString(),
        )
        state.galleryPhotos += photo
        return created(photoJson(state, account, photo))
    }

    fun update(state: ServerState, call: Call): Reply {
        val account = call.account
        val photo = state.galleryPhotos.firstOrNull { it.str("id") == call.param("photoId") } ?: return detail(404, "Nenalezeno.", "not_found")
        if (!account.isAdmin && photo.get("uploaded_by")?.asLong != account.id) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val body = call.body
        body.str("vehicle")?.let { vehicle ->
            if (vehicle.isNotBlank() && state.rides.values.none { r -> r.vehicles.any { it.id == vehicle } }) return fieldError("vehicle", "Neznámé vozidlo.")
            photo.addProperty("vehicle", vehicle.ifBlank { null })
        }
        body.str("caption")?.let { photo.addProperty("caption", it.trim()) }
        body.str("author_name")?.let { photo.addProperty("author_name", it.trim()) }
        return ok(photoJson(state, account, photo))
    }

    private fun userJson(account: Account) = json(
        "id" to account.id, "username" to (account.username ?: account.email), "display_name" to account.displayName,
        "email" to account.email, "is_active" to account.isActive, "is_superuser" to account.isAdmin,
    )

    /**
     * GET gallery/moderators/?q= (admins): GalleryModeratorListDto, the accounts with the gallery
     * moderator's right and, for a query, the staff accounts without it whose login, name or e-mail
     * contains it.
     */
    fun moderators(state: ServerState, call: Call): Reply {
        if (!call.account.isAdmin) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val query = call.query("q")?.trim().orEmpty()
        val staff = state.accounts.values.filter { it.isActive && it.username != null }
        return ok(json(
            "moderators" to staff.filter { it.canModerateGallery }.map(::userJson),
            "candidates" to if (query.isEmpty()) emptyList() else staff.filter { a ->
                !a.canModerateGallery && listOf(a.username.orEmpty(), a.displayName, a.email).any { it.contains(query, ignoreCase = true) }
            }.map(::userJson),
        ))
    }

    /** POST gallery/moderators/ {user_id, enabled} (admins): grants or withdraws a staff account's moderator right. */
    fun setModerator(state: ServerState, call: Call): Reply {
        if (!call.account.isAdmin) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val id = call.body.get("user_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return fieldError("user_id", "Toto pole je povinné.")
        val account = state.accounts[id]?.takeIf { it.username != null } ?: return detail(404, "Nenalezeno.", "not_found")
        val enabled = call.body.bool("enabled") ?: return fieldError("enabled", "Toto pole je povinné.")
        account.canModerateGallery = enabled
        return ok(json("user" to userJson(account), "enabled" to enabled))
    }

    /** PublicGalleryVehicleDto of a ride's vehicle, or null. */
    fun publicVehicleJson(state: ServerState, id: String?): JsonObject? =
        state.rides.values.flatMap { it.vehicles }.firstOrNull { it.id == id }
            ?.let { v -> json("id" to v.id, "name" to v.name, "registration_number" to v.registrationNumber, "is_m131" to v.isM131, "has_gallery" to true) }

    /** PublicGalleryPhotoDto of a stored photo; its uploader may edit and delete it. */
    fun publicPhotoJson(state: ServerState, account: Account?, p: JsonObject): JsonObject {
        fun text(key: String) = p.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        val organization = state.organizations.getValue(text("organization")!!)
        val own = account != null && p.get("uploaded_by")?.asLong == account.id
        return json(
            "id" to text("id"), "kind" to (text("kind") ?: "photo"),
            "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug),
            "event" to null, "vehicle" to publicVehicleJson(state, text("vehicle")),
            "caption" to (text("caption") ?: ""), "author_name" to (text("author_name") ?: ""),
            "taken_at" to text("taken_at"), "created_at" to text("created_at"),
            "status" to text("status"), "status_label" to (text("status_label") ?: ""),
            "can_edit" to own, "can_delete" to own, "can_report" to (account != null && !own), "can_block" to (account != null && !own),
            "image_url" to (text("image_url") ?: ""), "thumbnail_url" to text("thumbnail_url"),
            "exif" to (p.get("exif")?.takeIf { it.isJsonObject } ?: JsonObject()), "consist" to null, "consist_vehicles" to JsonArray(),
        )
    }

    /**
     * A public upload's stored fields from its multipart form ([part] is the file's part), by any
     * signed-in account to an organisation with a published profile, kept pending for moderation.
     */
    private fun publicMedia(state: ServerState, call: Call, kind: String, part: String, missing: String, rights: String): JsonObject {
        val form = call.form
        val organization = state.organizations[form["organization"].orEmpty()]?.takeIf { it.profile.get("profile_is_published")?.asBoolean == true }
            ?: fail(fieldError("organization", "Vyberte spolek."))
        if (form[part].isNullOrBlank()) fail(fieldError(part, missing))
        if (form["rights_confirmed"] != "true") fail(fieldError("rights_confirmed", rights))
        val vehicle = form["vehicle"].orEmpty().ifBlank { null }
        if (vehicle != null && publicVehicleJson(state, vehicle) == null) fail(fieldError("vehicle", "Neznámé vozidlo."))
        return json(
            "id" to UUID.randomUUID().toString(), "kind" to kind, "organization" to organization.id, "vehicle" to vehicle,
            "caption" to form["caption"].orEmpty().trim(), "author_name" to form["author_name"].orEmpty().trim(),
            "taken_at" to form["taken_at"], "uploaded_by" to call.account.id, "status" to "pending", "status_label" to "Čeká na schválení",
            "created_at" to OffsetDateTime.now().toString(),
        )
    }

    /** POST public/gallery/photos/ (multipart, as the organisation's upload: the image file). */
    fun publicUpload(state: ServerState, call: Call): Reply {
        val photo = publicMedia(state, call, "photo", "image", "Vyberte fotografii.", "Potvrďte právo fotografii zveřejnit.")
        photo.addProperty("image_url", "https://app.example/media/gallery/${photo.str("id")}.jpg")
        state.galleryPhotos += photo
        return created(publicPhotoJson(state, call.account, photo))
    }

    /** PublicGalleryVideoDto of a stored video; its uploader may edit and delete it. */
    fun publicVideoJson(state: ServerState, account: Account?, v: JsonObject): JsonObject =
        publicPhotoJson(state, account, v).apply {
            remove("exif"); remove("image_url"); remove("thumbnail_url")
            listOf("poster_url", "video_url", "duration").forEach { add(it, v.get(it)) }
            addProperty("can_retry", account != null && v.get("uploaded_by")?.asLong == account.id && v.str("processing_error").orEmpty().isNotEmpty())
            addProperty("queued", v.bool("is_ready") != true)
            // A processing error shows as the video's state (what the app's buildUploadState offers a retry for).
            if (v.str("processing_error").orEmpty().isNotEmpty()) { addProperty("status", "failed"); addProperty("status_label", "Zpracování selhalo") }
        }

    /** POST public/gallery/videos/ (multipart: the video file, no exif): kept waiting for its processing too. */
    fun publicVideoUpload(state: ServerState, call: Call): Reply {
        val video = publicMedia(state, call, "video", "video", "Vyberte video.", "Potvrďte právo video zveřejnit.")
        listOf("poster_url", "video_url").forEach { video.add(it, null) }
        video.addProperty("duration", "")
        video.addProperty("processing_error", "")
        video.addProperty("is_ready", false)
        state.galleryVideos += video
        return created(publicVideoJson(state, call.account, video))
    }

    /** The caller's own upload of the path: its photoId among the photos, its videoId among the videos. */
    private fun ownPhoto(state: ServerState, call: Call): JsonObject {
        val (list, key) = if ("videoId" in call.params) state.galleryVideos to "videoId" else state.galleryPhotos to "photoId"
        val photo = list.firstOrNull { it.str("id") == call.param(key) } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (photo.get("uploaded_by")?.asLong != call.account.id) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return photo
    }

    /** PATCH public/gallery/photos/{id}/ or videos/{id}/ (its uploader): caption, author_name, vehicle, taken_at. */
    fun publicUpdate(state: ServerState, call: Call): Reply {
        val photo = ownPhoto(state, call)
        val body = call.body
        body.str("vehicle")?.let { vehicle ->
            if (vehicle.isNotBlank() && publicVehicleJson(state, vehicle) == null) return fieldError("vehicle", "Neznámé vozidlo.")
            photo.addProperty("vehicle", vehicle.ifBlank { null })
        }
        listOf("caption", "author_name", "taken_at").forEach { key -> body.str(key)?.let { photo.addProperty(key, it.trim()) } }
        return ok(if (photo.str("kind") == "video") publicVideoJson(state, call.account, photo) else publicPhotoJson(state, call.account, photo))
    }

    /** DELETE public/gallery/photos/{id}/ or videos/{id}/ (its uploader): it is gone; 204. */
    fun publicDelete(state: ServerState, call: Call): Reply {
        val media = ownPhoto(state, call)
        (if (media.str("kind") == "video") state.galleryVideos else state.galleryPhotos).remove(media)
        return noContent()
    }

    /** POST public/gallery/videos/{v}/retry/ (its uploader): a video whose processing failed is queued again (its error cleared, not yet ready). */
    fun publicRetryVideo(state: ServerState, call: Call): Reply {
        val video = ownPhoto(state, call)
        if (video.str("processing_error").isNullOrEmpty()) return detail(400, "Video se zpracovává bez chyby.")
        video.addProperty("processing_error", "")
        video.addProperty("is_ready", false)
        return ok(publicVideoJson(state, call.account, video))
    }

    /** GalleryModerationVideoDto: [media] gives the organisation, uploader and can_review as for a photo; a failed processing can be retried. */
    fun moderationVideoJson(video: JsonObject, media: (JsonObject) -> JsonObject?): JsonObject? =
        media(video)?.apply { addProperty("can_retry", video.str("processing_error").orEmpty().isNotEmpty()) }

    private fun moderatedVideo(state: ServerState, call: Call): JsonObject {
        if (!call.account.canModerateGallery && !call.account.isAdmin) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return state.galleryVideos.firstOrNull { it.str("id") == call.param("videoId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** POST gallery/moderation/videos/{v}/status/: a processed video, not the moderator's own, approved or rejected. */
    fun moderateVideo(state: ServerState, call: Call, media: (JsonObject) -> JsonObject?): Reply {
        val video = moderatedVideo(state, call)
        val status = call.requireString("status")
        if (status !in listOf("approved", "rejected")) return fieldError("status", "Neplatný stav.")
        if (video.get("uploaded_by")?.asLong == call.account.id) return detail(403, "Vlastní video neschvalujete.", "permission_denied")
        if (video.bool("is_ready") != true) return detail(400, "Video ještě není zpracované.")
        video.addProperty("status", status)
        video.addProperty("status_label", if (status == "approved") "Schváleno" else "Zamítnuto")
        return ok(moderationVideoJson(video, media)!!)
    }

    /** The consists a moderator may assign an item of [organizationId] to (PublicGalleryConsistDto): the organisation's active fleet consists. */
    fun consistChoices(state: ServerState, organizationId: String): List<JsonObject> =
        state.fleetConsists.values.filter { it.str("organization") == organizationId && it.bool("is_active") != false }
            .map { json("id" to it.str("id"), "name" to it.str("name")) }

    /**
     * POST gallery/moderation/photos/{p}/consist/ and videos/{v}/consist/ (GalleryConsistUpdateRequest)
     * by a gallery moderator: the item's consist, one of its organisation's ("" clears it, another
     * is 400); its vehicles are taken from the consist when it is newly assigned or `refresh` asks.
     */
    fun assignConsist(state: ServerState, call: Call, media: (JsonObject) -> JsonObject?): Reply {
        if (!call.account.canModerateGallery && !call.account.isAdmin) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val video = call.params["videoId"] != null
        val item = (if (video) state.galleryVideos else state.galleryPhotos)
            .firstOrNull { it.str("id") == (call.params["videoId"] ?: call.param("photoId")) } ?: return detail(404, "Nenalezeno.", "not_found")
        val id = call.body.str("consist").orEmpty()
        val previous = item.get("consist")?.takeIf { it.isJsonObject }?.asJsonObject?.str("id")
        if (id.isEmpty()) {
            item.add("consist", null)
            item.add("consist_vehicles", JsonArray())
        } else {
            val consist = state.fleetConsists[id]?.takeIf { it.str("organization") == item.str("organization") && it.bool("is_active") != false }
                ?: return fieldError("consist", "Souprava nenalezena.")
            item.add("consist", json("id" to id, "name" to consist.str("name")))
            if (previous != id || call.body.bool("refresh") == true) {
                item.add("consist_vehicles", toJson(consist.arr("vehicles").mapNotNull { state.fleetVehicles[it.asString] }.map { v ->
                    json("id" to v.str("id"), "name" to v.str("name"), "registration_number" to v.str("registration_number").orEmpty(), "is_m131" to (v.bool("is_m131") == true))
                }))
            }
        }
        return ok((if (video) moderationVideoJson(item, media) else media(item))!!)
    }

    /** POST gallery/moderation/videos/{v}/retry/: a video whose processing failed is processed again (here at once: ready, its error cleared). */
    fun retryVideo(state: ServerState, call: Call, media: (JsonObject) -> JsonObject?): Reply {
        val video = moderatedVideo(state, call)
        if (video.str("processing_error").isNullOrEmpty()) return detail(400, "Video se zpracovává bez chyby.")
        video.addProperty("processing_error", "")
        video.addProperty("is_ready", true)
        video.addProperty("queued", true)
        video.addProperty("video_url", "https://app.example/media/gallery/${video.str("id")}.mp4")
        return ok(moderationVideoJson(video, media)!!)
    }
}
