/*
 * Carries a print window as plain strings: a time zone plus start, end and exclusive end dates.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Timezone defaults to Europe/Prague, and every field has a default, so any may be omitted.
 */
data class StudioPrintWindowDto(
    val timezone: String = "Europe/Prague",
    @b_2("starts_on") val startsOn: String = "",
    @b_2("ends_on") val endsOn: String = "",
    @b_2("start_date") val startDate: String = "",
    @b_2("end_date") val endDate: String = "",
    @b_2("end_date_exclusive") val endDateExclusive: String = ""
)
