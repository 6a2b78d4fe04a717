/*
 * Wraps the gallery endpoints of M131Api as suspend calls. Each method turns plain Kotlin
 * arguments into the request object, field map or multipart parts its endpoint takes, and returns
 * that endpoint's DTO unchanged. The repository keeps no state, so its methods can be called in
 * any order. Photo uploads send in-memory JPEG bytes, while the video upload builds its body from
 * a content Uri. Owner edits of public photos and videos share one string map built by
 * ownerMetadata.
 */
package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class GalleryRepository(private val api: M131Api) {
    /**
     * Passes eventId through as the organization argument with mine fixed at 0; a null eventId is
     * forwarded as null.
     */
    suspend fun photos(eventId: String? = null): List<GalleryPhotoDto> = api.galleryPhotos(mine = 0, organization = eventId)

    suspend fun moderation(eventId: String?, vehicleId: String?): GalleryModerationDto =
        api.galleryModeration(status = eventId, kind = vehicleId)

    suspend fun moderators(eventId: String? = null): GalleryModeratorListDto = api.galleryModerators(q = eventId)

    /**
     * The gallery flag becomes the enabled field of the permission request for userId.
     */
    suspend fun setModerator(userId: Long, gallery: Boolean): GalleryModeratorPermissionResponseDto =
        api.setGalleryModerator(GalleryModeratorPermissionRequest(userId = userId, enabled = gallery))

    suspend fun moderatePhoto(photoId: String, moderationStatus: String): GalleryModerationPhotoDto =
        api.moderateGalleryPhoto(photoId, GalleryModerationStatusRequest(moderationStatus))

    suspend fun moderateVideo(videoId: String, moderationStatus: String): GalleryModerationVideoDto =
        api.moderateGalleryVideo(videoId, GalleryModerationStatusRequest(moderationStatus))

    suspend fun retryVideo(videoId: String): GalleryModerationVideoDto =
        api.retryGalleryVideo(videoId)

    suspend fun retryPublicVideo(videoId: String): PublicGalleryVideoDto =
        api.retryPublicGalleryVideo(videoId)

    /**
     * A null consist is sent as an empty string, so the request always carries a consist value;
     * the refresh flag is passed as given.
     */
    suspend fun assignModeratedPhoto(
        photoId: String,
        consist: String?,
        refreshConsistSnapshot: Boolean,
    ): GalleryModerationPhotoDto =
        api.assignModeratedGalleryPhoto(photoId, GalleryConsistUpdateRequest(consist = consist.orEmpty(), refresh = refreshConsistSnapshot))

    suspend fun assignModeratedVideo(
        videoId: String,
        consist: String?,
        refreshConsistSnapshot: Boolean,
    ): GalleryModerationVideoDto =
        api.assignModeratedGalleryVideo(videoId, GalleryConsistUpdateRequest(consist = consist.orEmpty(), refresh = refreshConsistSnapshot))

    suspend fun deletePublicPhoto(photoId: String) {
        api.deletePublicGalleryPhoto(photoId)
    }

    suspend fun deletePublicVideo(videoId: String) {
        api.deletePublicGalleryVideo(videoId)
    }

    /**
     * The map is mutable so consist can be added only when it is non-null. Passing null leaves the
     * key out, while an empty string is sent as is. Unlike ownerMetadata, refresh_consist_snapshot
     * stays a Boolean value here rather than its string form.
     */
    suspend fun updatePhoto(
        photoId: String,
        vehicle: String,
        caption: String,
        authorName: String,
        consist: String? = null,
        refreshConsistSnapshot: Boolean = false,
    ): GalleryPhotoDto = api.updateGalleryPhoto(
        photoId,
        mutableMapOf(
            "vehicle" to vehicle,
            "caption" to caption,
            "author_name" to authorName,
            "refresh_consist_snapshot" to refreshConsistSnapshot,
        ).apply { consist?.let { put("consist", it) } },
    )

    /**
     * Shares ownerMetadata with updatePublicVideo, so both endpoints receive the same field set.
     */
    suspend fun updatePublicPhoto(
        photoId: String,
        event: String?,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String? = null,
        refreshConsistSnapshot: Boolean = false,
    ): PublicGalleryPhotoDto =
        api.updatePublicGalleryPhoto(photoId, ownerMetadata(event, vehicle, caption, authorName, takenAt, consist, refreshConsistSnapshot))

    suspend fun updatePublicVideo(
        videoId: String,
        event: String?,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String? = null,
        refreshConsistSnapshot: Boolean = false,
    ): PublicGalleryVideoDto =
        api.updatePublicGalleryVideo(videoId, ownerMetadata(event, vehicle, caption, authorName, takenAt, consist, refreshConsistSnapshot))

    /**
     * Produces a string-only map in which null event, vehicle and takenAt become empty strings, so
     * those keys are always present. The refresh flag is written as "true" or "false", and consist
     * is added only when non-null. For example, event = null, consist = null and refresh = false
     * give event "" and refresh_consist_snapshot "false" with no consist key.
     */
    private fun ownerMetadata(
        event: String?,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String?,
        refreshConsistSnapshot: Boolean,
    ) = buildMap {
        put("event", event.orEmpty())
        put("vehicle", vehicle.orEmpty())
        put("caption", caption)
        put("author_name", authorName)
        put("taken_at", takenAt.orEmpty())
        put("refresh_consist_snapshot", refreshConsistSnapshot.toString())
        consist?.let { put("consist", it) }
    }

    suspend fun uploadPhoto(
        event: String,
        vehicle: String?,
        bytes: ByteArray,
        caption: String = "",
        authorName: String = "",
        takenAt: String? = null,
        consist: String? = null,
        extraText: String? = null,
    ): GalleryPhotoDto {
        // The filename is foto- plus the current epoch milliseconds with a .jpg suffix, so two
        // uploads started in the same millisecond get the same name.
        val filename = "foto-${System.currentTimeMillis()}.jpg"
        // The bytes are declared image/jpeg whatever their real format. Nullable vehicle, takenAt,
        // consist and extraText are passed as null when absent, and consist is typed
        // application/json. extraText travels as exifData, and rightsConfirmed is always "true".
        return api.uploadGalleryPhoto(
            file = MultipartBody.Part.createFormData("image", filename, bytes.toRequestBody("image/jpeg".toMediaType())),
            organization = event.toRequestBody("text/plain".toMediaType()),
            vehicle = vehicle?.toRequestBody("text/plain".toMediaType()),
            caption = caption.toRequestBody("text/plain".toMediaType()),
            authorName = authorName.toRequestBody("text/plain".toMediaType()),
            takenAt = takenAt?.toRequestBody("text/plain".toMediaType()),
            consist = consist?.toRequestBody("application/json".toMediaType()),
            rightsConfirmed = "true".toRequestBody("text/plain".toMediaType()),
            exifData = extraText?.toRequestBody("text/plain".toMediaType()),
        )
    }

    suspend fun uploadPublicPhoto(
        event: String,
        vehicle: String?,
        bytes: ByteArray,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String?,
        extraText: String? = null,
    ): PublicGalleryPhotoDto {
        // Builds the same filename and part set as uploadPhoto but targets the public upload
        // endpoint and returns its public DTO.
        val filename = "foto-${System.currentTimeMillis()}.jpg"
        return api.uploadPublicGalleryPhoto(
            file = MultipartBody.Part.createFormData("image", filename, bytes.toRequestBody("image/jpeg".toMediaType())),
            organization = event.toRequestBody("text/plain".toMediaType()),
            vehicle = vehicle?.toRequestBody("text/plain".toMediaType()),
            caption = caption.toRequestBody("text/plain".toMediaType()),
            authorName = authorName.toRequestBody("text/plain".toMediaType()),
            takenAt = takenAt?.toRequestBody("text/plain".toMediaType()),
            consist = consist?.toRequestBody("application/json".toMediaType()),
            rightsConfirmed = "true".toRequestBody("text/plain".toMediaType()),
            exifData = extraText?.toRequestBody("text/plain".toMediaType()),
        )
    }

    suspend fun uploadPublicVideo(
        context: Context,
        uri: Uri,
        displayName: String,
        contentType: String,
        sizeBytes: Long,
        event: String,
        vehicle: String?,
        caption: String,
        authorName: String,
        takenAt: String?,
        consist: String? = null,
    ): PublicGalleryVideoDto {
        // Keep only filename-safe characters, at most 180 of them; fall back to a timestamped name.
        val safeName = displayName.replace(Regex("[^A-Za-z0-9._-]"), "-").take(180).ifBlank {
            "video-${System.currentTimeMillis()}.mp4"
        }
        // Every rejected character is turned into a hyphen rather than dropped, so the timestamped
        // fallback is used only when displayName is empty; for example, "my clip.mp4" becomes
        // "my-clip.mp4". The body is built from the content Uri with the declared contentType and
        // sizeBytes instead of a byte array.
        val body = ContentUriRequestBody(context, uri, contentType.toMediaType(), sizeBytes)
        // The file part is named video. consist is typed text/plain here, not application/json as
        // in the photo uploads, and no exifData part is sent.
        return api.uploadPublicGalleryVideo(
            file = MultipartBody.Part.createFormData("video", safeName, body),
            organization = event.toRequestBody("text/plain".toMediaType()),
            vehicle = vehicle?.toRequestBody("text/plain".toMediaType()),
            caption = caption.toRequestBody("text/plain".toMediaType()),
            authorName = authorName.toRequestBody("text/plain".toMediaType()),
            takenAt = takenAt?.toRequestBody("text/plain".toMediaType()),
            rightsConfirmed = "true".toRequestBody("text/plain".toMediaType()),
            consist = consist?.toRequestBody("text/plain".toMediaType()),
        )
    }
}
