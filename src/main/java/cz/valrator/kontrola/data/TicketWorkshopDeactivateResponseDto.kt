/*
 * Result of a deactivation: a flag plus a revoked ticket count that defaults to 0.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketWorkshopDeactivateResponseDto(
    val deactivated: Boolean,
    @b_2("revoked_tickets") val revokedTickets: Int = 0,
)
