/*
 * Wraps a single TicketProductRevisionDto as the object's only field, revision.
 */
package cz.valrator.kontrola.data

data class TicketProductRevisionResponse(
    val revision: TicketProductRevisionDto,
)
