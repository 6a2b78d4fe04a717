/*
 * Carries a new password and its confirmation in one JSON request body.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicVerificationRequest(
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_confirm") val newPasswordConfirm: String,
)
