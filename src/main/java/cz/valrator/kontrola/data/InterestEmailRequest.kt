/*
 * Holds the subject and body text that make up one email request.
 */
package cz.valrator.kontrola.data

data class InterestEmailRequest(
    val subject: String,
    val body: String,
)
