/*
 * Holds the reply to an email request: its ids, the email's status and the interest's status, each
 * status paired with a label.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class InterestEmailResponse(
    val id: String,
    @SerializedName("conversation_id") val conversationId: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("interest_status") val interestStatus: String,
    @SerializedName("interest_status_label") val interestStatusLabel: String,
)
