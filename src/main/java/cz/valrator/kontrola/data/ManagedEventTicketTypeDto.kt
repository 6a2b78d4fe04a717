/*
 * Describes one ticket type of an event; its price is held as a string, not a number.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * forRideId is the only nullable field.
 */
data class ManagedEventTicketTypeDto(
    val id: Long,
    @b_2("for_ride_id") val forRideId: Long?,
    val name: String,
    @b_2("price_czk") val priceCzk: String,
    @b_2("is_active") val isActive: Boolean,
)
