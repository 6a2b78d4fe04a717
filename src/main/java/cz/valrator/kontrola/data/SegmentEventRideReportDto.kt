/*
 * Holds one ride's entry in the event report: its capacity, whether sales are open, and its edge,
 * od and recommendation lists.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentEventRideReportDto(
    @SerializedName("ride_id")
    val rideId: Long,
    val capacity: Int,
    @SerializedName("sales_open")
    val salesOpen: Boolean,
    val edges: List<SegmentReportEdgeDto>,
    val od: List<SegmentReportOdDto>,
    val recommendations: List<SegmentReportRecommendationDto>,
)
