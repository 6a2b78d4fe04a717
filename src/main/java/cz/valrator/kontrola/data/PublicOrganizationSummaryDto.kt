/*
 * Holds one organization summary entry read by Gson, with snake_case JSON keys mapped through
 * SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicOrganizationSummaryDto(
    val id: String,
    val name: String,
    val slug: String,
    val summary: String = "",
    @SerializedName("short_description") val shortDescription: String = "",
    @SerializedName("founded_year") val foundedYear: Int? = null,
    @SerializedName("logo_url") val logoUrl: String = "",
    @SerializedName("profile_is_published") val profileIsPublished: Boolean = false,
    @SerializedName("route_color") val routeColor: String = "#A51F1C",
    @SerializedName("shop_catalog_url") val shopCatalogUrl: String? = null,
)
