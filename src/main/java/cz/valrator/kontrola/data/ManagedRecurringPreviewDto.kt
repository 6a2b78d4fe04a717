/*
 * Summarises a recurring-schedule preview: how many dates it covers, the first and last date, the
 * schedules, per-date errors and the holidays left out.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringPreviewDto(
    val count: Int = 0,
    @SerializedName("first_date")
    val firstDate: String? = null,
    @SerializedName("last_date")
    val lastDate: String? = null,
    val schedules: List<ManagedRecurringPreviewScheduleDto> = emptyList(),
    val errors: List<ManagedRecurringPreviewErrorDto> = emptyList(),
    @SerializedName("excluded_holidays")
    val excludedHolidays: List<ManagedRecurringHolidayDto> = emptyList(),
    @SerializedName("excluded_holiday_count")
    val excludedHolidayCount: Int = 0,
    @SerializedName("excluded_holiday_remaining")
    val excludedHolidayRemaining: Int = 0,
)
