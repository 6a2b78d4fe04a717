/*
 * Wraps one status string, the only field of this request body.
 */
package cz.valrator.kontrola.data

data class GalleryModerationStatusRequest(
    val status: String,
)
