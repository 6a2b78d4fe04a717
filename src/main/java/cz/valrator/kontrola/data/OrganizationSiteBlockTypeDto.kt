/*
 * Names a block type by value, label and category, plus its fields.
 */
package cz.valrator.kontrola.data

data class OrganizationSiteBlockTypeDto(
    val value: String,
    val label: String,
    val category: String,
    val fields: List<OrganizationSiteBlockFieldDto> = emptyList(),
)
