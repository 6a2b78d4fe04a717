/*
 * Holds string-keyed integer counts for photos and for videos, each empty by default.
 */
package cz.valrator.kontrola.data

data class GalleryModerationCountsDto(
    val photos: Map<String, Int> = emptyMap(),
    val videos: Map<String, Int> = emptyMap()
)
