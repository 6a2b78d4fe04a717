/*
 * Describes one preview block by id, type and label, with loose content and layout maps plus any
 * attached media.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OrganizationSitePreviewBlockDto(
    val id: String,
    val type: String,
    val label: String,
    val content: Map<String, Any?> = emptyMap(),
    val layout: Map<String, Any?> = emptyMap(),
    val media: OrganizationSiteMediaOptionDto? = null,
    @SerializedName("media_items")
    val mediaItems: List<OrganizationSiteMediaOptionDto> = emptyList(),
)
