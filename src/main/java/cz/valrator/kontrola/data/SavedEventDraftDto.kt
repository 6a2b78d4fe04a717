/*
 * Represents one saved event draft; sourceEventId and updatedLabel stay null when the JSON leaves
 * them out.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SavedEventDraftDto(
    val id: String,
    val title: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("source_event_id") val sourceEventId: String? = null,
    @SerializedName("updated_label") val updatedLabel: String? = null,
)
