/*
 * Reset confirmation body with the new password and its confirmation, but no current password
 * field.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicPasswordResetConfirmRequest(
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_confirm")
    val newPasswordConfirm: String,
)
