/*
 * Holds booking conditions and terms; every field has a default, so a bare instance is disabled
 * and has no text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BookingConditionsDto(
    val enabled: Boolean = false,
    val html: String? = null,
    val rules: List<RefundRuleDto>? = null,
    val version: String? = null,
    @b_2("terms_enabled") val termsEnabled: Boolean = false,
    @b_2("terms_html") val termsHtml: String? = null,
)
