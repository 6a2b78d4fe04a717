/*
 * Describes a regular line's calendar in full: mode and its label, validity range, weekday and
 * exact-date picks, holiday exclusion, a revision number and exceptions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineCalendarDto(
    val id: String,
    val name: String,
    val mode: String,
    @b_2("mode_label") val modeLabel: String,
    @b_2("valid_from") val validFrom: String,
    @b_2("valid_until") val validUntil: String,
    val weekdays: List<Int> = emptyList(),
    @b_2("exact_dates") val exactDates: List<String> = emptyList(),
    @b_2("exclude_czech_holidays") val excludeCzechHolidays: Boolean = false,
    val revision: Long,
    val exceptions: List<RegularLineExceptionDto> = emptyList()
)
