/*
 * Read model of one product revision that pairs the editable fields with server-supplied status,
 * label, currency, edit version and publication time.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Template and validity fields are nullable here, although the create request requires a
 * templateId, and rules defaults to an empty list.
 */
data class TicketProductRevisionDto(
    val id: String,
    val revision: Int,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    val title: String,
    val description: String,
    val price: String,
    val currency: String,
    @b_2("template_id") val templateId: Long?,
    @b_2("template_name") val templateName: String?,
    @b_2("valid_from") val validFrom: String?,
    @b_2("valid_until") val validUntil: String?,
    @b_2("edit_version") val editVersion: Int,
    @b_2("published_at") val publishedAt: String?,
    val rules: List<TicketProductRuleDto> = emptyList(),
)
