/*
 * Wraps the single ticket type returned after a ticket type write.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketTypeWriteResponseDto(
    @b_2("ticket_type") val ticketType: TicketWorkshopTicketTypeDto,
)
