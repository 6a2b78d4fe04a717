/*
 * Pairs a numeric ticket type id with a label string.
 */
package cz.valrator.kontrola.data

data class FundraisingTicketTypeOptionDto(
    val id: Long,
    val label: String
)
