/*
 * Proposed seat reassignment holding the snapshot id and candidate fingerprint that
 * SeatPlanReassignRequest also carries, plus the candidate consist, passenger assignments and seat
 * choices.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * With no arguments: available true, changed false, empty strings and lists, and zero unresolved.
 */
data class SeatPlanReassignmentDto(
    val available: Boolean = true,
    val detail: String = "",
    @b_2("expected_snapshot_id")
    val expectedSnapshotId: String = "",
    @b_2("expected_candidate_fingerprint")
    val expectedCandidateFingerprint: String = "",
    val changed: Boolean = false,
    @b_2("candidate_consist")
    val candidateConsist: String = "",
    val assignments: List<SeatPlanReassignmentAssignmentDto> = emptyList(),
    @b_2("seat_choices")
    val seatChoices: List<SeatPlanReassignmentChoiceDto> = emptyList(),
    @b_2("unresolved_count")
    val unresolvedCount: Int = 0,
)
