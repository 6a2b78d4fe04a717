/*
 * Holds one page of public catalog events with its paging counters (count, page, size, total, next
 * and previous) and optional period and range strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every property has a default, so an empty instance means no results on page 1 of 1, size 12,
 * period upcoming.
 */
data class PublicCatalogResponseDto(
    val count: Int = 0,
    val results: List<PublicCatalogEventDto> = emptyList(),
    val page: Int = 1,
    @field:b_2("page_size")
    val pageSize: Int = 12,
    @field:b_2("total_pages")
    val totalPages: Int = 1,
    @field:b_2("next_page")
    val nextPage: Int? = null,
    @field:b_2("previous_page")
    val previousPage: Int? = null,
    val period: String = "upcoming",
    val from: String? = null,
    val to: String? = null,
)
