/*
 * Pairs a choice value with its display label; numeric defaults to false.
 */
package cz.valrator.kontrola.data

data class OrganizationSiteEditorChoiceDto(
    val value: String,
    val label: String,
    val numeric: Boolean = false,
)
