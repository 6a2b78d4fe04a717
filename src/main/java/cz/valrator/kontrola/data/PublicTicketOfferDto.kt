/*
 * Holds one ticket offer; the CZK price stays a String, while the counts are Int.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicTicketOfferDto(
    @b_2("ticket_type_id")
    val ticketTypeId: Long,
    val name: String,
    @b_2("price_czk")
    val priceCzk: String,
    val available: Int,
    @b_2("max_quantity")
    val maxQuantity: Int,
)
