/*
 * Holds one public gallery video as plain immutable values with no logic: its organization, an
 * optional event and vehicle, caption, author, timestamps, status, permission flags, poster and
 * video URLs, size, and optional consist data.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Omitted arguments default to false for the last four permission flags, to null for event,
 * queued, consist and consistSnapshotAt, and to an empty list for consistVehicles; timestamps stay
 * unparsed strings.
 */
data class PublicGalleryVideoDto(
    val id: String,
    val kind: String,
    val organization: PublicGalleryMediaOrganizationDto,
    val event: PublicGalleryEventDto? = null,
    val vehicle: PublicGalleryVehicleDto?,
    val caption: String,
    @b_2("author_name") val authorName: String,
    @b_2("taken_at") val takenAt: String?,
    @b_2("created_at") val createdAt: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("can_edit") val canEdit: Boolean,
    @b_2("can_delete") val canDelete: Boolean = false,
    @b_2("can_retry") val canRetry: Boolean = false,
    @b_2("can_report") val canReport: Boolean = false,
    @b_2("can_block") val canBlock: Boolean = false,
    @b_2("poster_url") val posterUrl: String?,
    @b_2("video_url") val videoUrl: String?,
    val duration: String,
    val width: Int?,
    val height: Int?,
    val queued: Boolean? = null,
    val consist: PublicGalleryConsistDto? = null,
    @b_2("consist_vehicles")
    val consistVehicles: List<PublicGalleryVehicleDto> = emptyList(),
    @b_2("consist_snapshot_at") val consistSnapshotAt: String? = null,
)
