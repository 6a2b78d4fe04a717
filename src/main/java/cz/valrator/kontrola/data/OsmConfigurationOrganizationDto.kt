/*
 * Pairs an organization id with its name, both non-null strings.
 */
package cz.valrator.kontrola.data

data class OsmConfigurationOrganizationDto(
    val id: String,
    val name: String
)
