/*
 * Request to rotate a key, giving overlap in hours, validity in days, an operation token and the
 * current password.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationKeyRotateRequest(
    @b_2("operation_token") val operationToken: String,
    @b_2("overlap_hours") val overlapHours: Int,
    @b_2("valid_days") val validDays: Int,
    @b_2("current_password") val currentPassword: String,
)
