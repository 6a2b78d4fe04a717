/*
 * Wraps a single OrganizationProfileDto under the JSON key profile.
 */
package cz.valrator.kontrola.data

data class OrganizationProfileSaveResponseDto(
    val profile: OrganizationProfileDto,
)
