/*
 * Carries a named ticket charge whose prices form a string-to-string map.
 */
package cz.valrator.kontrola.data

data class FareTicketChargeDto(
    val id: String,
    val name: String,
    val prices: Map<String, String>,
)
