/*
 * Holds a service's id, label and availability, with an optional event id.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketWorkshopRegularServiceDto(
    val id: String,
    val label: String,
    @b_2("event_id") val eventId: String?,
    val available: Boolean
)
