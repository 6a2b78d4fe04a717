/*
 * Holds the reservation constraints of a fare catalog, naming a required outbound destination by
 * id and name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field has a default, so any of them may be left out; the last-visit flag then reads false.
 */
data class PublicFareReservationConstraintsDto(
    @b_2("required_outbound_destination_id")
    val requiredOutboundDestinationId: Long? = null,
    @b_2("required_outbound_destination_name")
    val requiredOutboundDestinationName: String? = null,
    @b_2("required_outbound_destination_last_visit")
    val requiredOutboundDestinationLastVisit: Boolean = false,
)
