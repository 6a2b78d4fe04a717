/*
 * Holds one continuous stretch of a segment report as Gson reads it from JSON, with each
 * snake_case key mapped onto its Kotlin property.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Departure and arrival times stay raw strings and may be null; seatCategories maps string keys to
 * integers, or is null.
 */
data class SegmentReportContinuousDto(
    @SerializedName("from_name") val fromName: String,
    @SerializedName("to_name") val toName: String,
    @SerializedName("free_count") val freeCount: Int,
    val seats: List<SegmentReportSeatDto> = emptyList(),
    @SerializedName("departure_at") val departureAt: String? = null,
    @SerializedName("arrival_at") val arrivalAt: String? = null,
    @SerializedName("seat_categories") val seatCategories: Map<String, Int>? = null
)
