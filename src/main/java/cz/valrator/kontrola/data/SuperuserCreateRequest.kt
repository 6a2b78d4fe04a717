/*
 * Carries new-account fields, two password entries and currentPassword; Gson writes the name and
 * current-password fields under snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SuperuserCreateRequest(
    val username: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val email: String,
    val password1: String,
    val password2: String,
    @SerializedName("current_password") val currentPassword: String,
)
