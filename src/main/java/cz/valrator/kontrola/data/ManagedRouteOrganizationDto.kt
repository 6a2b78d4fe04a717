/*
 * Pairs an organization's identifier with its display name; both are required.
 */
package cz.valrator.kontrola.data

data class ManagedRouteOrganizationDto(
    val id: String,
    val name: String
)
