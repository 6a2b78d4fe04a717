/*
 * Carries one moderation listing read from JSON: the selected status and kind, the photo and video
 * lists, counts, permissions, and consist choices grouped under string keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GalleryModerationDto(
    @SerializedName("selected_status")
    val selectedStatus: String,
    @SerializedName("selected_kind")
    val selectedKind: String,
    val photos: List<GalleryModerationPhotoDto> = emptyList(),
    val videos: List<GalleryModerationVideoDto> = emptyList(),
    val counts: GalleryModerationCountsDto = GalleryModerationCountsDto(),
    val permissions: GalleryModerationPermissionsDto = GalleryModerationPermissionsDto(),
    @SerializedName("consist_choices")
    val consistChoices: Map<String, List<PublicGalleryConsistDto>> = emptyMap(),
)
