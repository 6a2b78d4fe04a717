/*
 * Holds one proposed change to an event as Gson maps it from JSON, with each snake_case key bound
 * to its camelCase property by @SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventChangeProposalDto(
    val id: String,
    @SerializedName("organizer_id") val organizerId: String,
    @SerializedName("author_id") val authorId: Long? = null,
    @SerializedName("target_area") val targetArea: String,
    @SerializedName("target_area_label") val targetAreaLabel: String,
    val description: String,
    @SerializedName("base_event_version") val baseEventVersion: Int,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    val version: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
