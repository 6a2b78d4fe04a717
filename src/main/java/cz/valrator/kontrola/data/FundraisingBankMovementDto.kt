/*
 * Describes one bank movement as read from JSON: booking date, amount and currency, counterparty,
 * message, matching status and any recorded resolution.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Amount is kept as a String rather than a number, and allowedActions can be null when the key is
 * absent, which differs from an empty list.
 */
data class FundraisingBankMovementDto(
    val id: String,
    @SerializedName("booked_at") val bookedAt: String,
    val amount: String,
    val currency: String,
    @SerializedName("variable_symbol") val variableSymbol: String,
    @SerializedName("counterparty_name") val counterpartyName: String,
    @SerializedName("counterparty_account") val counterpartyAccount: String,
    @SerializedName("external_id") val externalId: String? = null,
    val message: String,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("resolution_action") val resolutionAction: String = "",
    @SerializedName("resolution_note") val resolutionNote: String = "",
    @SerializedName("matched_target") val matchedTarget: String = "",
    @SerializedName("allowed_actions") val allowedActions: List<String>? = null,
)
