/*
 * Holds one public SEO page's path, text fields and HTML body; links default to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicSeoPageDto(
    val id: String,
    val path: String,
    val title: String,
    val heading: String,
    val excerpt: String,
    @b_2("body_html")
    val bodyHtml: String,
    val links: List<PublicSeoLinkDto> = emptyList(),
)
