/*
 * Reset request body holding only an email, sent under the key email.
 */
package cz.valrator.kontrola.data

data class PublicPasswordResetRequest(
    val email: String,
)
