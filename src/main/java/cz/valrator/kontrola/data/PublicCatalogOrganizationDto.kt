/*
 * Holds one organization record decoded by Gson, reading logo_url into logoUrl.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicCatalogOrganizationDto(
    val id: String,
    val name: String,
    val slug: String,
    @SerializedName("logo_url")
    val logoUrl: String,
)
