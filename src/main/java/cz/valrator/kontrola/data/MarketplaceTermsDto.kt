/*
 * Marketplace terms: an enabled flag plus the terms body as HTML.
 */
package cz.valrator.kontrola.data

data class MarketplaceTermsDto(
    val enabled: Boolean,
    val html: String,
)
