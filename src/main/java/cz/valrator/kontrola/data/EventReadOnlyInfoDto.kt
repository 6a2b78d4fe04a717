/*
 * Carries read-only event details plus one page of rides, with page, totalPages, totalCount and
 * the neighbouring page numbers.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field has a default: empty strings and lists, period active, page 1 of 1, zero count and
 * null neighbour pages.
 */
data class EventReadOnlyInfoDto(
    @b_2("poster_url")
    val posterUrl: String = "",
    val sections: List<EventReadOnlySectionDto> = emptyList(),
    val features: List<String> = emptyList(),
    @b_2("publication_label")
    val publicationLabel: String = "",
    @b_2("publication_window")
    val publicationWindow: String = "",
    val period: String = "active",
    @b_2("period_label")
    val periodLabel: String = "",
    val page: Int = 1,
    @b_2("total_pages")
    val totalPages: Int = 1,
    @b_2("total_count")
    val totalCount: Int = 0,
    @b_2("next_page")
    val nextPage: Int? = null,
    @b_2("previous_page")
    val previousPage: Int? = null,
    val rides: List<EventReadOnlyRideDto> = emptyList(),
)
