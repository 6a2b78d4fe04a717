package app.ui2

/**
 * What the moderator may do with one gallery item, with a short label of its kind and readiness
 * (the label is the item's text form).
 */
data class GalleryItemState(val label: String, val canApprove: Boolean, val canReject: Boolean) {
    override fun toString(): String = label
}

/**
 * The review state of a photo or video: approving needs review rights, a processed item and a
 * status other than approved; rejecting needs review rights and a status other than rejected.
 */
fun statusFlags(kind: String, status: String, isReady: Boolean, canReview: Boolean): GalleryItemState =
    GalleryItemState(
        label = (if (kind == "video") "Video" else "Fotografie") + (if (isReady) "" else " · zpracovává se"),
        canApprove = canReview && isReady && status != "approved",
        canReject = canReview && status != "rejected",
    )
