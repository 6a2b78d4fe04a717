/*
 * Describes one moderated photo: its owning organization, uploader, status and label, image URL,
 * creation time and consist details, mapped from snake_case JSON keys through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Vehicle and consist may be null; review and consist editing have separate flags, and consist
 * editing defaults to false.
 */
data class GalleryModerationPhotoDto(
    val id: String,
    val kind: String,
    val organization: GalleryModerationOrganizationDto,
    val vehicle: GalleryModerationVehicleDto?,
    val caption: String,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("uploaded_by")
    val uploadedBy: GalleryModeratorUserDto,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("can_review")
    val canReview: Boolean,
    val consist: PublicGalleryConsistDto? = null,
    @SerializedName("consist_vehicles")
    val consistVehicles: List<PublicGalleryVehicleDto> = emptyList(),
    @SerializedName("can_edit_consist")
    val canEditConsist: Boolean = false,
)
