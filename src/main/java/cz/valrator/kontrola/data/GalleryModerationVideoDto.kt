/*
 * Describes one moderated gallery video: its organization, optional vehicle, uploader, status,
 * media links, timing and review flags.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class GalleryModerationVideoDto(
    val id: String,
    val kind: String,
    val organization: GalleryModerationOrganizationDto,
    val vehicle: GalleryModerationVehicleDto?,
    val caption: String,
    @b_2("author_name")
    val authorName: String,
    @b_2("uploaded_by")
    val uploadedBy: GalleryModeratorUserDto,
    val status: String,
    @b_2("status_label")
    val statusLabel: String,
    @b_2("poster_url")
    val posterUrl: String?,
    @b_2("video_url")
    val videoUrl: String?,
    val duration: String,
    @b_2("processing_error")
    val processingError: String,
    @b_2("is_ready")
    val isReady: Boolean,
    @b_2("created_at")
    val createdAt: String,
    @b_2("can_review")
    val canReview: Boolean,
    @b_2("can_retry")
    val canRetry: Boolean,
    val queued: Boolean? = null,
    val consist: PublicGalleryConsistDto? = null,
    @b_2("consist_vehicles")
    val consistVehicles: List<PublicGalleryVehicleDto> = emptyList(),
    @b_2("can_edit_consist")
    val canEditConsist: Boolean = false,
)
