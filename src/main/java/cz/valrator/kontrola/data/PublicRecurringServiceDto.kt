/*
 * Describes a recurring public service with its validity window, weekday and holiday rules,
 * prebuilt display labels and counts, and nested upcoming occurrences and route legs.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The three lists and occurrencesUrl default to empty and firstStart and lastStart may be null, so
 * those may be left out; every other field has no default and must be supplied.
 */
data class PublicRecurringServiceDto(
    val id: String,
    val name: String,
    @b_2("valid_from") val validFrom: String,
    @b_2("valid_until") val validUntil: String,
    val weekdays: List<Int> = emptyList(),
    @b_2("weekdays_label") val weekdaysLabel: String,
    @b_2("exclude_czech_holidays") val excludeCzechHolidays: Boolean,
    @b_2("holiday_label") val holidayLabel: String,
    @b_2("route_summary") val routeSummary: String,
    @b_2("time_range") val timeRange: String,
    @b_2("exception_count") val exceptionCount: Int,
    @b_2("remaining_count") val remainingCount: Int,
    @b_2("first_start") val firstStart: String?,
    @b_2("last_start") val lastStart: String?,
    @b_2("next_occurrences") val nextOccurrences: List<PublicRecurringOccurrenceDto> = emptyList(),
    @b_2("occurrences_url") val occurrencesUrl: String = "",
    @b_2("route_legs") val routeLegs: List<PublicRecurringRouteLegDto> = emptyList()
)
