/*
 * Holds one immutable snapshot of a managed route's computed figures. The hash, the gradient
 * completeness flag and the two gradient segment counts are always present. The timestamp,
 * coverage, climb, speed-range and braking-distance values are nullable and may be absent.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * calculatedAt stays a raw String; nothing in this class parses it as a date.
 */
data class ManagedRouteSnapshotDto(
    @b_2("calculated_at")
    val calculatedAt: String?,
    val hash: String,
    @b_2("coverage_percent")
    val coveragePercent: Double?,
    @b_2("incomplete_segment_count")
    val incompleteSegmentCount: Int?,
    @b_2("max_climb_permille")
    val maxClimbPermille: Double?,
    @b_2("gradient_complete")
    val gradientComplete: Boolean,
    @b_2("missing_gradient_segment_count")
    val missingGradientSegmentCount: Int,
    @b_2("unverified_zero_gradient_segment_count")
    val unverifiedZeroGradientSegmentCount: Int,
    @b_2("infrastructure_min_kmh")
    val infrastructureMinKmh: Int?,
    @b_2("infrastructure_max_kmh")
    val infrastructureMaxKmh: Int?,
    @b_2("max_signalled_braking_distance_m")
    val maxSignalledBrakingDistanceM: Int?
)
