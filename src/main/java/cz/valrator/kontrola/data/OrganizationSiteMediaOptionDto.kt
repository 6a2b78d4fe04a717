/*
 * Describes one media option by its ref, kind, label and thumbnail URL.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OrganizationSiteMediaOptionDto(
    val ref: String,
    val kind: String,
    val label: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
)
