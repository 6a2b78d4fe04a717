/*
 * Holds the email and password sent as a login body.
 */
package cz.valrator.kontrola.data

data class PublicLoginRequest(
    val email: String,
    val password: String,
)
