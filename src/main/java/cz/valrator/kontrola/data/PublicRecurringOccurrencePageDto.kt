/*
 * Holds one page of ride results between from and to, with paging counters; next and previous page
 * may be null, and results default to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRecurringOccurrencePageDto(
    @b_2("regular_service_id")
    val regularServiceId: String,
    val from: String,
    val to: String,
    val count: Int,
    val page: Int,
    @b_2("page_size")
    val pageSize: Int,
    @b_2("total_pages")
    val totalPages: Int,
    @b_2("next_page")
    val nextPage: Int?,
    @b_2("previous_page")
    val previousPage: Int?,
    val results: List<PublicCatalogRideDto> = emptyList(),
)
