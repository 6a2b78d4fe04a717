/*
 * Pairs a workshop event with an optional ticket type, with data-class value equality.
 */
package app.ui2

import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto

internal data class TicketTypeEditorTarget(val event: TicketWorkshopEventDto, val ticketType: TicketWorkshopTicketTypeDto?)
