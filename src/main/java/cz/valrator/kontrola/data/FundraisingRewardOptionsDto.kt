/*
 * Groups the occurrence and ticket type choices for rewards, each list empty when omitted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FundraisingRewardOptionsDto(
    val occurrences: List<FundraisingOccurrenceOptionDto> = emptyList(),
    @b_2("ticket_types") val ticketTypes: List<FundraisingTicketTypeOptionDto> = emptyList(),
)
