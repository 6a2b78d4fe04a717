/*
 * A link made of the text to show and the URL it points to.
 */
package cz.valrator.kontrola.data

data class PublicSeoLinkDto(
    val label: String,
    val url: String
)
