/*
 * Names one selectable ticket type; forRideId stays null unless supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareTicketTypeChoiceDto(
    val id: Long,
    val name: String,
    @b_2("for_ride_id") val forRideId: Long? = null,
)
