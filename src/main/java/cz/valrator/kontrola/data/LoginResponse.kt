/*
 * Holds a login reply's access and refresh strings, user, and version fields keyed via b_2.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class LoginResponse(
    val access: String,
    val refresh: String,
    val user: UserDto,
    @b_2("api_version") val apiVersion: Int,
    @b_2("minimum_app_version") val minimumAppVersion: String
)
