/*
 * Carries one recorded status change: the old and new status with their labels, who made the
 * change, a note, and timestamps.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only changedBy and submitterNotifiedAt may be null; both timestamps are kept as plain strings.
 */
data class OplAdminHistoryDto(
    @b_2("from_status") val fromStatus: String,
    @b_2("from_status_label") val fromStatusLabel: String,
    @b_2("to_status") val toStatus: String,
    @b_2("to_status_label") val toStatusLabel: String,
    @b_2("changed_by") val changedBy: OplAdminUserDto?,
    val note: String,
    @b_2("submitter_notified_at") val submitterNotifiedAt: String?,
    @b_2("changed_at") val changedAt: String,
)
