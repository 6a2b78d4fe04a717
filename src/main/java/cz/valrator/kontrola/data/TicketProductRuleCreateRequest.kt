/*
 * Carries the fields for a new product rule; validFrom and validUntil default to null when
 * omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductRuleCreateRequest(
    val key: String,
    val label: String,
    val kind: String,
    val direction: String,
    @b_2("allowed_uses") val allowedUses: Int,
    @b_2("valid_from") val validFrom: String? = null,
    @b_2("valid_until") val validUntil: String? = null,
)
