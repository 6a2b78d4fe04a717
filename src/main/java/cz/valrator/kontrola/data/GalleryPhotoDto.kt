package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

// ── Gallery (fotogalerie) ─────────────────────────────────────────────────────

data class GalleryPhotoDto(
    val id: String,
    val organization: String,
    @SerializedName("organization_name") val organizationName: String,
    val vehicle: String?,
    @SerializedName("vehicle_name") val vehicleName: String?,
    @SerializedName("vehicle_registration_number") val vehicleRegistrationNumber: String?,
    val caption: String,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("taken_at") val takenAt: String?,
    @SerializedName("uploaded_by_name") val uploadedByName: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("can_edit") val canEdit: Boolean,
    val exif: Map<String, String>,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("image_web_url") val imageWebUrl: String?,
    @SerializedName("created_at") val createdAt: String,
    val consist: PublicGalleryConsistDto? = null,
    @SerializedName("consist_vehicles") val consistVehicles: List<PublicGalleryVehicleDto> = emptyList(),
    @SerializedName("consist_snapshot_at") val consistSnapshotAt: String? = null,
)
