/*
 * Describes one managed fundraising payment read from JSON, with Gson mapping each snake_case key
 * onto a camelCase property.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Amounts and timestamps stay plain strings, so any parsing or formatting happens in the code that
 * reads them; campaignId, receivedAmount, expiresAt and allowedActions are nullable, and
 * rewardName defaults to an empty string.
 */
data class ManagedFundraisingPaymentDto(
    val id: String,
    val kind: String,
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("campaign_title") val campaignTitle: String,
    val amount: String,
    @SerializedName("received_amount") val receivedAmount: String? = null,
    @SerializedName("variable_symbol") val variableSymbol: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("donor_name") val donorName: String,
    @SerializedName("donor_email") val donorEmail: String,
    @SerializedName("reward_name") val rewardName: String = "",
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("can_cancel") val canCancel: Boolean,
    @SerializedName("allowed_actions") val allowedActions: List<String>? = null,
)
