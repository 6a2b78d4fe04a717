/*
 * Describes one seat assignment in a segment report: its from and to names, direction, timestamps
 * kept as strings and the booking's current state.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SegmentReportSeatHistoryDto(
    @b_2("assignment_id") val assignmentId: String,
    @b_2("from_name") val fromName: String,
    @b_2("to_name") val toName: String,
    val direction: String,
    @b_2("assigned_at") val assignedAt: String,
    @b_2("released_at") val releasedAt: String? = null,
    @b_2("booking_state_now") val bookingStateNow: String,
)
