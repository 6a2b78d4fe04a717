/*
 * Gson maps this report against a chat message, giving the message id, the reporter and the
 * reason.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerModerationReportDto(
    val id: String,
    @SerializedName("message_id") val messageId: String,
    @SerializedName("reporter_id") val reporterId: Long,
    @SerializedName("reporter_name") val reporterName: String,
    val reason: String,
    @SerializedName("created_at") val createdAt: String,
)
