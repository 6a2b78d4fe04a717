/*
 * Describes one occurrence by start and end strings; its service date may be null, and both flags
 * default to false.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRecurringOccurrenceDto(
    val id: Long,
    @b_2("service_date")
    val serviceDate: String?,
    @b_2("starts_at")
    val startsAt: String,
    @b_2("ends_at")
    val endsAt: String,
    @b_2("is_series_exception")
    val isSeriesException: Boolean = false,
    @b_2("sync_locked")
    val syncLocked: Boolean = false,
)
