/*
 * Carries a report's target type, target id and reason, all as strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class UserSafetyReportRequest(
    @b_2("target_type") val targetType: String,
    @b_2("target_id") val targetId: String,
    val reason: String,
)
