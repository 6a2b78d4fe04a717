/*
 * Pairs an organization's identifier with its name, both required, unrenamed JSON keys.
 */
package cz.valrator.kontrola.data

data class RegularLineOrganizationDto(
    val id: String,
    val name: String
)
