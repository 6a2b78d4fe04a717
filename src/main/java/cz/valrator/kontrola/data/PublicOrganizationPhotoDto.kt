/*
 * Holds one photo record read by Gson, which maps its snake_case JSON keys to these fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every field except id declares an empty-string default.
 */
data class PublicOrganizationPhotoDto(
    val id: String,
    val caption: String = "",
    @SerializedName("author_name") val authorName: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("vehicle_name") val vehicleName: String = "",
)
