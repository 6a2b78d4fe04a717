/*
 * Gson fills this handoff record from JSON, matching each snake_case key to a property; acceptedAt
 * stays an unparsed string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioTicketTemplateHandoffDto(
    @SerializedName("handoff_id") val handoffId: String,
    @SerializedName("template_id") val templateId: Long,
    @SerializedName("artifact_id") val artifactId: String,
    @SerializedName("target_revision") val targetRevision: String,
    @SerializedName("accepted_at") val acceptedAt: String,
)
