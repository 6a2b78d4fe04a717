/*
 * Holds one page of system error list items with aggregate metrics, a total count, and page,
 * pages, hasPrevious and hasNext for paging.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemErrorListDto(
    val metrics: SystemErrorMetricsDto,
    val count: Int,
    val page: Int,
    val pages: Int,
    @b_2("has_previous") val hasPrevious: Boolean,
    @b_2("has_next") val hasNext: Boolean,
    val results: List<SystemErrorListItemDto>,
)
