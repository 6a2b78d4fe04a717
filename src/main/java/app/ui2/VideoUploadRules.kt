/*
 * Derives the owner's gallery actions. Edit and delete each need ownership plus their permission,
 * and retry also needs a video whose status is "failed".
 */
package app.ui2

val VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v", "webm", "mkv")

fun buildUploadState(
    isOwner: Boolean,
    kind: String,
    status: String,
    editPermitted: Boolean,
    deletePermitted: Boolean,
    retryPermitted: Boolean,
): PublicGalleryOwnerActions = PublicGalleryOwnerActions(
    isOwner && editPermitted,
    isOwner && deletePermitted,
    isOwner &&
        kind == "video" &&
        status == "failed" &&
        retryPermitted,
)
