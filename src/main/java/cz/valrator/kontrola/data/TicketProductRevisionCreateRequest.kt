/*
 * Input for creating a product revision, with the price passed as a string and both validity
 * bounds optional.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * validFrom and validUntil default to null, so callers may leave either bound unset.
 */
data class TicketProductRevisionCreateRequest(
    val title: String,
    val description: String,
    val price: String,
    @b_2("template_id") val templateId: Long,
    @b_2("valid_from") val validFrom: String? = null,
    @b_2("valid_until") val validUntil: String? = null,
)
