/*
 * Event organizer as read from JSON, with annotated snake_case keys mapped onto camelCase
 * properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventOrganizerDto(
    val id: String,
    @SerializedName("relation_id") val relationId: String? = null,
    val kind: String = "",
    val name: String = "",
    val description: String = "",
    val slug: String = "",
    val website: String = "",
    @SerializedName("logo_url") val logoUrl: String = "",
    val color: String = "#667085",
    @SerializedName("is_lead") val isLead: Boolean = false,
)
