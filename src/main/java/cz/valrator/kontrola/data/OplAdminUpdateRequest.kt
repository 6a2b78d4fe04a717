/*
 * Carries admin edits to status, priority, assignee and notes; clearing the assignee is its own
 * boolean beside the nullable assignedTo.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OplAdminUpdateRequest(
    val status: String,
    val priority: String,
    @b_2("assigned_to") val assignedTo: Long?,
    @b_2("clear_assignment") val clearAssignment: Boolean,
    @b_2("rejection_reason") val rejectionReason: String,
    @b_2("internal_notes") val internalNotes: String,
    @b_2("status_note") val statusNote: String,
)
