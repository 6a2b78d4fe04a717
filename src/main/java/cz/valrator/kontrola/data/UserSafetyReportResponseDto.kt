/*
 * Holds a report's id, target, status, creation time and created flag, all required with no
 * defaults.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class UserSafetyReportResponseDto(
    @b_2("report_id") val reportId: String,
    @b_2("target_type") val targetType: String,
    @b_2("target_id") val targetId: String,
    val status: String,
    @b_2("created_at") val createdAt: String,
    val created: Boolean,
)
