/*
 * Holds one selectable ticket type, with its price kept as a string rather than a number.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationTicketTypeChoiceDto(
    val id: String,
    val name: String,
    @b_2("price_czk") val priceCzk: String,
    @b_2("configuration_error") val configurationError: String = "",
)
