/*
 * Pairs an option value with its label, as used for pages and breakpoints.
 */
package cz.valrator.kontrola.data

data class OrganizationSiteEditorOptionDto(
    val value: String,
    val label: String,
)
