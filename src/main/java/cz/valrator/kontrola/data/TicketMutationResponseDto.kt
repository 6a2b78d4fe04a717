/*
 * Pairs a message string with the ticket returned by a mutation.
 */
package cz.valrator.kontrola.data

data class TicketMutationResponseDto(
    val message: String,
    val ticket: TicketInventoryItemDto,
)
