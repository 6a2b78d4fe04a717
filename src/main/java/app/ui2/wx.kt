/*
 * Holds two optional strings for a photo: when it was taken and EXIF data as JSON.
 */
package app.ui2

data class PhotoMetadata(
    val takenAt: String?,
    val exifDataJson: String?,
)
