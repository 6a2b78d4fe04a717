/*
 * Request to issue a key of a given kind, valid for validDays, confirmed by an operation token and
 * the current password.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationKeyIssueRequest(
    @b_2("operation_token") val operationToken: String,
    val kind: String,
    @b_2("valid_days") val validDays: Int,
    @b_2("current_password") val currentPassword: String,
)
