/*
 * Describes one visit in a segment report, with optional arrival and departure times and board,
 * alight and through counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentReportVisitDto(
    @b_2("visit_id") val visitId: String,
    val name: String,
    @b_2("arrival_at") val arrivalAt: String? = null,
    @b_2("departure_at") val departureAt: String? = null,
    val board: SegmentReportCountsDto,
    val alight: SegmentReportCountsDto,
    val through: SegmentReportCountsDto,
)
