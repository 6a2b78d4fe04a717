/*
 * One priced ticket line of a public reservation, with both money amounts held as strings rather
 * than numbers.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicReservationItemDto(
    @b_2("ticket_type") val ticketType: String,
    val quantity: Int,
    @b_2("unit_price_czk") val unitPriceCzk: String,
    @b_2("line_total_czk") val lineTotalCzk: String,
)
