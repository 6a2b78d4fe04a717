/*
 * Pairs a subject and roles, default empty, with one organization.
 */
package cz.valrator.kontrola.data

data class StudioIdentityDto(
    val subject: String,
    val roles: List<String> = emptyList(),
    val organization: StudioIdentityOrganizationDto
)
