/*
 * Holds one vehicle entry read by Gson, whose snake_case JSON keys map to these fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only id and name have no default; the text fields default to empty strings and hasGallery to
 * false.
 */
data class PublicOrganizationVehicleDto(
    val id: String,
    val name: String,
    @SerializedName("registration_number") val registrationNumber: String = "",
    @SerializedName("vehicle_type") val vehicleType: String = "",
    @SerializedName("vehicle_type_label") val vehicleTypeLabel: String = "",
    val description: String = "",
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("has_gallery") val hasGallery: Boolean = false,
)
