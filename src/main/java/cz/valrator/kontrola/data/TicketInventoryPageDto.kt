/*
 * Holds one page of an event's ticket records, along with the status and query values and the
 * paging counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * nextPage and previousPage may be null. When no value is passed for tickets, it defaults to an
 * empty list.
 */
data class TicketInventoryPageDto(
    @b_2("event_id") val eventId: String,
    @b_2("event_title") val eventTitle: String,
    val status: String,
    val query: String,
    val count: Int,
    val page: Int,
    @b_2("page_size") val pageSize: Int,
    @b_2("total_pages") val totalPages: Int,
    @b_2("next_page") val nextPage: Int?,
    @b_2("previous_page") val previousPage: Int?,
    val tickets: List<TicketInventoryItemDto> = emptyList(),
)
