/*
 * Wraps the ticket product returned after a create request.
 */
package cz.valrator.kontrola.data

data class TicketProductCreateResponse(
    val product: TicketProductDto,
)
