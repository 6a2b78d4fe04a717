package app.ui2

import cz.valrator.kontrola.data.GalleryModerationPhotoDto

/** A moderator's pending decision on a photo ("approve" or "reject"), shown for confirmation. */
data class PhotoReviewAction(val photo: GalleryModerationPhotoDto, val decision: String) {
    override fun toString(): String =
        (if (decision == "approve") "Schválit fotografii" else "Zamítnout fotografii") +
            (if (photo.caption.isBlank()) "?" else " „${photo.caption}“?")
}
