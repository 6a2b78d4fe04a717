/*
 * Wraps a list of volunteer organizations; results is empty when not given.
 */
package cz.valrator.kontrola.data

data class VolunteerManagementOrganizationListDto(
    val results: List<VolunteerOrganizationDto> = emptyList(),
)
