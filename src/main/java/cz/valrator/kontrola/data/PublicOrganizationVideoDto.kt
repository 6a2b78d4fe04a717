/*
 * Carries one organization video from JSON; SerializedName maps the snake_case keys, and every
 * field except id defaults to an empty string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicOrganizationVideoDto(
    val id: String,
    val caption: String = "",
    @SerializedName("author_name")
    val authorName: String = "",
    @SerializedName("video_url")
    val videoUrl: String = "",
    @SerializedName("poster_url")
    val posterUrl: String = "",
    @SerializedName("vehicle_name")
    val vehicleName: String = "",
)
