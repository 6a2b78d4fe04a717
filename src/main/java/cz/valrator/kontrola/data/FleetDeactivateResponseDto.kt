/*
 * Reports a deactivation: the flag, a message, and counts of emptied consists, unpublished rides
 * and revoked tickets, each defaulting to zero.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FleetDeactivateResponseDto(
    val deactivated: Boolean, @b_2("deactivated_empty_consists") val deactivatedEmptyConsists: Int = 0, @b_2("unpublished_rides") val unpublishedRides: Int = 0, @b_2("revoked_tickets") val revokedTickets: Int = 0, val message: String,
)
