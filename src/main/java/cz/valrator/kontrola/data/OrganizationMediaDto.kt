/*
 * Maps one organization media item, with snake_case JSON keys mapped onto Kotlin properties
 * through Gson's SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a default, so Kotlin callers must always supply it.
 */
data class OrganizationMediaDto(
    val id: String,
    val caption: String = "",
    @SerializedName("alt_text") val altText: String = "",
    @SerializedName("author_name") val authorName: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("thumbnail_url") val thumbnailUrl: String = "",
    @SerializedName("created_at") val createdAt: String = "",
)
