/*
 * Describes one page of the event report: the rides starting at offset, the total ride count, any
 * warnings, and a next offset that may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentEventReportDto(
    val schema: String,
    @SerializedName("total_rides")
    val totalRides: Int,
    val offset: Int,
    @SerializedName("next_offset")
    val nextOffset: Int? = null,
    @SerializedName("whole_event_totals")
    val wholeEventTotals: Boolean = false,
    val rides: List<SegmentEventRideReportDto>,
    val warnings: List<String> = emptyList(),
)
