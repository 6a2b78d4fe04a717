/*
 * Holds a public login result: access and refresh strings, the user, and two version fields.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicLoginResponse(
    val access: String,
    val refresh: String,
    val user: PublicUserDto,
    @b_2("api_version") val apiVersion: Int,
    @b_2("minimum_app_version") val minimumAppVersion: String,
)
