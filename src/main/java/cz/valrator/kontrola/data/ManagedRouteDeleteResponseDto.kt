/*
 * Bundles a message and an id with a ManagedRouteDeleteImpactDto impact record.
 */
package cz.valrator.kontrola.data

data class ManagedRouteDeleteResponseDto(
    val message: String,
    val id: String,
    val impact: ManagedRouteDeleteImpactDto
)
