/*
 * Holds one gallery photo as Gson decodes it from a JSON object. SerializedName maps the
 * snake_case keys onto camelCase properties. Each photo nests its organization, an optional event,
 * vehicle and consist, and the consist's vehicle list, and carries permission flags for what the
 * client may do with it.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Kotlin code building this directly may omit the defaulted properties: event and consist become
 * null, the flags other than canEdit become false, and exif and consistVehicles become empty.
 */
data class PublicGalleryPhotoDto(
    val id: String,
    val kind: String,
    val organization: PublicGalleryMediaOrganizationDto,
    val event: PublicGalleryEventDto? = null,
    val vehicle: PublicGalleryVehicleDto?,
    val caption: String,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("taken_at") val takenAt: String?,
    @SerializedName("created_at") val createdAt: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("can_delete") val canDelete: Boolean = false,
    @SerializedName("can_report") val canReport: Boolean = false,
    @SerializedName("can_block") val canBlock: Boolean = false,
    @SerializedName("image_url") val imageUrl: String,
    val exif: Map<String, String> = emptyMap(),
    val consist: PublicGalleryConsistDto? = null,
    @SerializedName("consist_vehicles") val consistVehicles: List<PublicGalleryVehicleDto> = emptyList(),
    @SerializedName("consist_snapshot_at") val consistSnapshotAt: String? = null,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
)
