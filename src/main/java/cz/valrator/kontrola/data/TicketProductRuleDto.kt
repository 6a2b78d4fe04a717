/*
 * Holds one product rule with its id and position; kind and direction each come with a label, and
 * both validity bounds must be passed, though they may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductRuleDto(
    val id: String,
    val key: String,
    val label: String,
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    val direction: String,
    @b_2("direction_label") val directionLabel: String,
    @b_2("allowed_uses") val allowedUses: Int,
    @b_2("valid_from") val validFrom: String?,
    @b_2("valid_until") val validUntil: String?,
    val position: Int,
)
