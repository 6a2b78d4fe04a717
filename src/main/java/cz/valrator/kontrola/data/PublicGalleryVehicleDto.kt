/*
 * Holds one vehicle as Gson decodes it, used both for a photo's vehicle and in its consist list;
 * both flags default to false.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicGalleryVehicleDto(
    val id: String,
    val name: String,
    @SerializedName("registration_number") val registrationNumber: String,
    @SerializedName("is_m131") val isM131: Boolean = false,
    @SerializedName("has_gallery") val hasGallery: Boolean = false,
)
