/*
 * Result of a public auth action, holding a status string and a message.
 */
package cz.valrator.kontrola.data

data class PublicAuthActionResponse(
    val status: String,
    val message: String
)
