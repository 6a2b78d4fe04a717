/*
 * Pairs a volunteer organization's id with its name.
 */
package cz.valrator.kontrola.data

data class VolunteerOrganizationDto(
    val id: String,
    val name: String
)
