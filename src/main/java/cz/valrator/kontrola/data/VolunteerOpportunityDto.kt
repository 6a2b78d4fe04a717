/*
 * Holds one volunteer opportunity decoded with Gson. It pairs the codes for kind and status with
 * their display labels, and carries its organization, an optional event and its positions.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The published, closes and completed times stay nullable strings. The positions field defaults to
 * an empty list and conversationId to null when the constructor is called without them.
 */
data class VolunteerOpportunityDto(
    val id: String,
    val organization: VolunteerOrganizationDto,
    val event: VolunteerEventDto?,
    val kind: String,
    @SerializedName("kind_label")
    val kindLabel: String,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    val title: String,
    val summary: String,
    val description: String,
    val region: String,
    val municipality: String,
    @SerializedName("published_at")
    val publishedAt: String?,
    @SerializedName("closes_at")
    val closesAt: String?,
    @SerializedName("completed_at")
    val completedAt: String?,
    val positions: List<VolunteerPositionDto> = emptyList(),
    @SerializedName("conversation_id")
    val conversationId: String? = null
)
