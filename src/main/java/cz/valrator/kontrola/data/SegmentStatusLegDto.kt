/*
 * One leg of a segment status between two visits on a ride; assignments default to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentStatusLegDto(
    val direction: String,
    @field:b_2("ride_id") val rideId: Long,
    @field:b_2("from_visit_id") val fromVisitId: String,
    @field:b_2("to_visit_id") val toVisitId: String,
    val assignments: List<SegmentAssignmentDto> = emptyList(),
)
