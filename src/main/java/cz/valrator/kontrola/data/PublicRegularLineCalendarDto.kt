/*
 * Describes the running calendar of a public regular line. Every field has a default, so an
 * instance can be built with no arguments.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRegularLineCalendarDto(
    val id: String = "",
    val mode: String = "weekdays",
    @b_2("valid_from") val validFrom: String = "",
    @b_2("valid_until") val validUntil: String = "",
    val weekdays: List<Int> = emptyList(),
    @b_2("exact_dates") val exactDates: List<String> = emptyList(),
    @b_2("exclude_czech_holidays") val excludeCzechHolidays: Boolean = false,
    val label: String = "",
    @b_2("holiday_label") val holidayLabel: String = "",
)
