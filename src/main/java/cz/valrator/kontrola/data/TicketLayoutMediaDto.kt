/*
 * Describes one media image for ticket layouts: caption, alt text, full and thumbnail URLs, a
 * private flag and optional author name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TicketLayoutMediaDto(
    val id: String,
    val caption: String,
    @SerializedName("alt_text") val altText: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("private") val isPrivate: Boolean = false,
    @SerializedName("author_name") val authorName: String? = null
)
