/*
 * Holds a ticket type's id and name with a quantity, all required.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketWorkshopPackageQuantityDto(
    @b_2("ticket_type_id") val ticketTypeId: Long,
    @b_2("ticket_type_name") val ticketTypeName: String,
    val quantity: Int
)
