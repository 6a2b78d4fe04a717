/*
 * Password change body holding the current password, the new password and its confirmation,
 * written under snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicPasswordChangeRequest(
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_confirm")
    val newPasswordConfirm: String,
)
