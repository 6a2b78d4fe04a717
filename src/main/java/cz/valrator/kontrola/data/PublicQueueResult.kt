/*
 * Pairs an identifier with a message, both required non-null strings.
 */
package cz.valrator.kontrola.data

data class PublicQueueResult(
    val id: String,
    val message: String,
)
