/*
 * Gives a short reference to an opportunity: its id and title, its organization's id and name, and
 * an optional conversation id.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerOpportunityReferenceDto(
    val id: String,
    val title: String,
    @SerializedName("organization_id")
    val organizationId: String,
    @SerializedName("organization_name")
    val organizationName: String,
    @SerializedName("conversation_id")
    val conversationId: String? = null
)
