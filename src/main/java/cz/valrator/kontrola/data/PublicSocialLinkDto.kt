/*
 * Holds a public social link's platform, label and URL, all as strings.
 */
package cz.valrator.kontrola.data

data class PublicSocialLinkDto(
    val platform: String,
    val label: String,
    val url: String,
)
