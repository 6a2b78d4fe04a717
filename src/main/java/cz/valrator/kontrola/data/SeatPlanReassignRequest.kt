/*
 * Reassignment request carrying the expected snapshot id and candidate fingerprint, plus a
 * string-to-string replacements map; action defaults to "reassign".
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SeatPlanReassignRequest(
    val action: String = "reassign",
    @b_2("expected_snapshot_id")
    val expectedSnapshotId: String,
    @b_2("expected_candidate_fingerprint")
    val expectedCandidateFingerprint: String,
    val replacements: Map<String, String>,
)
