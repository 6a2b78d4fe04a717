/*
 * Holds a calendar's id, name, mode and validity range, without its weekdays, dates or exceptions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineCalendarChoiceDto(
    val id: String,
    val name: String,
    val mode: String,
    @b_2("valid_from") val validFrom: String,
    @b_2("valid_until") val validUntil: String
)
