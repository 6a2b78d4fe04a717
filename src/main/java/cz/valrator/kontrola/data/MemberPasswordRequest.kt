/*
 * Carries the current password and the new password twice, serialized under snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class MemberPasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_confirm") val newPasswordConfirm: String,
)
