/*
 * Carries a route deletion preview, made up of the organization, the route, its impact, the
 * affected rides, the retention days and a confirmation token that expires after a given number of
 * seconds.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * No parameter has a default, so every field must be supplied.
 */
data class ManagedRouteDeletePreviewDto(
    val organization: ManagedRouteOrganizationDto,
    val route: ManagedRouteDeleteSourceDto,
    val impact: ManagedRouteDeletePreviewImpactDto,
    val rides: List<ManagedRouteDeleteRideDto>,
    @b_2("remaining_rides") val remainingRides: Int,
    @b_2("retention_days") val retentionDays: Int,
    @b_2("confirmation_token") val confirmationToken: String,
    @b_2("expires_in_seconds") val expiresInSeconds: Int,
    val help: String,
)
