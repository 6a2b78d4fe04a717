/*
 * Carries the name and kind needed to create a ticket product.
 */
package cz.valrator.kontrola.data

data class TicketProductCreateRequest(
    val name: String,
    val kind: String,
)
