/*
 * Holds an organization's id and name as two immutable, non-null strings.
 */
package cz.valrator.kontrola.data

data class FareWorkshopOrganizationDto(
    val id: String,
    val name: String,
)
