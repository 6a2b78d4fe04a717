/*
 * Holds an organization's branding as five hex color strings, heading and body font keys and a
 * list of visible section names, each with a default when not passed.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicOrganizationBrandingDto(
    @b_2("primary_color") val primaryColor: String = "#7D1715",
    @b_2("accent_color") val accentColor: String = "#DCA842",
    @b_2("background_color") val backgroundColor: String = "#F8F5ED",
    @b_2("surface_color") val surfaceColor: String = "#EEE4D1",
    @b_2("text_color") val textColor: String = "#251711",
    @b_2("heading_font") val headingFont: String = "heritage",
    @b_2("body_font") val bodyFont: String = "system",
    @b_2("visible_sections") val visibleSections: List<String> = emptyList(),
)
