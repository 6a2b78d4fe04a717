/*
 * Password change result; the property names serve directly as the JSON keys.
 */
package cz.valrator.kontrola.data

data class PublicPasswordChangeResponse(
    val status: String,
    val message: String,
)
