/*
 * One titled section of read-only event content.
 */
package cz.valrator.kontrola.data

/**
 * All three fields are required and have no defaults.
 */
data class EventReadOnlySectionDto(
    val title: String,
    val html: String,
    val text: String,
)
