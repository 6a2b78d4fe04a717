package cz.valrator.kontrola.data

import Y4.b

/**
 * The password and its confirmation are sent separately, under new_password and
 * new_password_confirm.
 */
data class PublicVerificationRequest(
    @b("new_password") val newPassword: String,
    @b("new_password_confirm") val newPasswordConfirm: String,
)
