/*
 * Describes one fleet node under review: its identity, kind, name, description, loan availability,
 * vehicles, issues, status flags, fingerprint and a nullable editor target.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The revision here is an Int, unlike the String revision of the form request.
 */
data class CreationFleetReviewDto(
    @b_2("bundle_revision") val revision: Int,
    @b_2("node_id") val nodeId: String,
    val kind: String,
    val name: String,
    val description: String,
    @b_2("is_available_for_loan") val isAvailableForLoan: Boolean,
    val vehicles: List<CreationFleetVehicleDto>,
    val completed: Boolean,
    @b_2("source_changed") val sourceChanged: Boolean,
    val issues: List<CreationRegularIssueDto>,
    @b_2("can_apply") val canApply: Boolean,
    val fingerprint: String,
    @b_2("editor_target") val editorTarget: FleetEditorTargetDto?,
)
