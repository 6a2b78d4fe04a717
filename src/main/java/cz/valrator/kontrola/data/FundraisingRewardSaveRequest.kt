/*
 * Holds a fundraising reward to save; Gson writes the annotated properties under snake_case JSON
 * keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Six fields must be given; the rest default to no quantity limit, CZ only, shipping included,
 * empty eligibility lists and active.
 */
data class FundraisingRewardSaveRequest(
    val name: String,
    val description: String,
    @SerializedName("reward_type") val rewardType: String,
    @SerializedName("minimum_amount") val minimumAmount: String,
    @SerializedName("quantity_limit") val quantityLimit: Int? = null,
    @SerializedName("fulfilment_due_at") val fulfilmentDueAt: String,
    @SerializedName("delivery_method") val deliveryMethod: String,
    @SerializedName("allowed_countries") val allowedCountries: List<String> = listOf("CZ"),
    @SerializedName("shipping_included") val shippingIncluded: Boolean = true,
    @SerializedName("eligible_occurrences") val eligibleOccurrences: List<String> = emptyList(),
    @SerializedName("eligible_ticket_types") val eligibleTicketTypes: List<Long> = emptyList(),
    @SerializedName("is_active") val isActive: Boolean = true
)
