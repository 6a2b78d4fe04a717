/*
 * Describes a refund quote with snake_case JSON keys mapped through SerializedName; flags default
 * to false and the other fields to null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RefundQuoteDto(
    @SerializedName("policy_known")
    val policyKnown: Boolean = false,
    val percent: Int? = null,
    @SerializedName("amount_czk")
    val amountCzk: String? = null,
    @SerializedName("paid_amount_czk")
    val paidAmountCzk: String? = null,
    @SerializedName("account_required")
    val accountRequired: Boolean = false,
)
