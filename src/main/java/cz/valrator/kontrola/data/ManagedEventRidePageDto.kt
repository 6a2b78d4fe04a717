/*
 * Carries one page of an event's rides within a period, together with the figures needed to page
 * through them.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The next and previous page numbers are nullable, and results is an empty list unless one is
 * given.
 */
data class ManagedEventRidePageDto(
    @b_2("event_id") val eventId: String,
    val period: String,
    val count: Int,
    val page: Int,
    @b_2("page_size") val pageSize: Int,
    @b_2("total_pages") val totalPages: Int,
    @b_2("next_page") val nextPage: Int?,
    @b_2("previous_page") val previousPage: Int?,
    val results: List<ManagedEventRideDto> = emptyList(),
)
