/*
 * Holds one ride's segment report as decoded from JSON. Gson's @SerializedName binds each
 * snake_case key to its camelCase property. Nested DTO lists carry edges, visits, od rows,
 * bookings, seat data, recommendations and allocation history. The booking, seat history and
 * allocation history lists each sit next to a boolean truncation flag, and bookingRowsTotal is an
 * Int kept alongside bookingRows.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation, such as schema, capacity, blocked, edges, visits, od,
 * continuous, warnings and recommendations, use their own names as JSON keys. Only the fields with
 * Kotlin defaults may be left out when constructing the class in Kotlin.
 */
data class SegmentRideReportDto(
    val schema: String,
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("snapshot_at") val snapshotAt: String,
    @SerializedName("sales_open") val salesOpen: Boolean,
    val capacity: Int,
    val blocked: Int,
    @SerializedName("operator_blocks_supported") val operatorBlocksSupported: Boolean = false,
    @SerializedName("block_definition") val blockDefinition: String,
    val edges: List<SegmentReportEdgeDto>,
    val visits: List<SegmentReportVisitDto>,
    val od: List<SegmentReportOdDto>,
    val continuous: SegmentReportContinuousDto? = null,
    @SerializedName("booking_rows") val bookingRows: List<SegmentReportBookingDto>,
    @SerializedName("booking_rows_total") val bookingRowsTotal: Int,
    @SerializedName("booking_rows_truncated") val bookingRowsTruncated: Boolean,
    @SerializedName("seat_matrix") val seatMatrix: List<SegmentReportSeatDto>? = null,
    @SerializedName("seat_history") val seatHistory: List<SegmentReportSeatHistoryDto>,
    @SerializedName("seat_history_truncated") val seatHistoryTruncated: Boolean,
    val recommendations: List<SegmentReportRecommendationDto>,
    val warnings: List<String> = emptyList(),
    @SerializedName("unresolved_claim_rows") val unresolvedClaimRows: Int = 0,
    @SerializedName("operator_blocked_peak") val operatorBlockedPeak: Int = 0,
    @SerializedName("queue_offered_peak") val queueOfferedPeak: Int = 0,
    @SerializedName("allocation_history") val allocationHistory: List<SegmentReportAllocationHistoryDto>? = null,
    @SerializedName("allocation_history_truncated") val allocationHistoryTruncated: Boolean = false
)
