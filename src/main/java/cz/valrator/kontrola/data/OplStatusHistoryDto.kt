/*
 * Records one status transition: the old and new status codes with their labels, a note, and when
 * it changed.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OplStatusHistoryDto(
    @b_2("from_status") val fromStatus: String,
    @b_2("from_status_label") val fromStatusLabel: String,
    @b_2("to_status") val toStatus: String,
    @b_2("to_status_label") val toStatusLabel: String,
    val note: String,
    @b_2("changed_at") val changedAt: String,
)
