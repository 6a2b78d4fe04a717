/*
 * Asks to revoke a key, giving a reason and the current password.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationKeyRevokeRequest(
    val reason: String,
    @b_2("current_password") val currentPassword: String,
)
