/*
 * Holds one information section as a key, a title and body text.
 */
package cz.valrator.kontrola.data

data class PublicInformationSectionDto(
    val key: String,
    val title: String,
    val body: String,
)
