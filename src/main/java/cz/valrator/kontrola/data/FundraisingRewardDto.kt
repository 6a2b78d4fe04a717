/*
 * Carries one fundraising reward as an immutable data class: text fields, a minimum amount kept as
 * a String, optional quantity counts, fulfilment and delivery details, and eligibility lists whose
 * occurrence ids are Strings while ticket type ids are Longs.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Omitted arguments take defaults: both quantities null, all lists empty, both flags true.
 */
data class FundraisingRewardDto(
    val id: String,
    val name: String,
    val description: String,
    @b_2("reward_type") val rewardType: String,
    @b_2("reward_type_label") val rewardTypeLabel: String,
    @b_2("minimum_amount") val minimumAmount: String,
    @b_2("quantity_limit") val quantityLimit: Int? = null,
    @b_2("available_quantity") val availableQuantity: Int? = null,
    @b_2("fulfilment_due_at") val fulfilmentDueAt: String,
    @b_2("delivery_method") val deliveryMethod: String,
    @b_2("allowed_countries") val allowedCountries: List<String> = emptyList(),
    @b_2("shipping_included") val shippingIncluded: Boolean = true,
    @b_2("is_active") val isActive: Boolean = true,
    @b_2("eligible_occurrence_ids") val eligibleOccurrenceIds: List<String> = emptyList(),
    @b_2("eligible_ticket_type_ids") val eligibleTicketTypeIds: List<Long> = emptyList(),
    @b_2("contact_info") val contactInfo: String = "",
    @b_2("internal_note") val internalNote: String = "",
)
