/*
 * Branding settings with fallback values: a default site name and three hex colors, while tagline,
 * intro and image URLs default to empty strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AppBrandingDto(
    @b_2("site_name") val siteName: String = "Ukázkový portál",
    val tagline: String = "", val intro: String = "",
    @b_2("primary_color") val primaryColor: String = "#061B34",
    @b_2("accent_color") val accentColor: String = "#DCA842",
    @b_2("highlight_color") val highlightColor: String = "#7D1715",
    @b_2("logo_url") val logoUrl: String = "",
    @b_2("background_url") val backgroundUrl: String = "",
)
