/*
 * Holds one date with its start and end times, each kept as an unparsed string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRecurringPreviewScheduleDto(
    val date: String,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
)
