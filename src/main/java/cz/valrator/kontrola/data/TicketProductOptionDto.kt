/*
 * Holds one selectable choice as a paired value string and display label.
 */
package cz.valrator.kontrola.data

data class TicketProductOptionDto(
    val value: String,
    val label: String,
)
