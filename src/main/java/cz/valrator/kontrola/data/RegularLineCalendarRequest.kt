/*
 * Carries the calendar fields sent as a request; unlike the calendar reply it has no id, revision
 * or mode label, and no field has a default.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineCalendarRequest(
    val name: String,
    val mode: String,
    @b_2("valid_from") val validFrom: String,
    @b_2("valid_until") val validUntil: String,
    val weekdays: List<Int>,
    @b_2("exact_dates") val exactDates: List<String>,
    @b_2("exclude_czech_holidays") val excludeCzechHolidays: Boolean,
    val exceptions: List<RegularLineExceptionRequest>
)
