/*
 * Carries totals for a route preview: distance, segment counts, technical coverage, infrastructure
 * speed range, maximum climb, gradient completeness and signalled braking distance, plus warning
 * and error counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Name suffixes give the unit: M is metres, Kmh is kilometres per hour, Permille is per thousand,
 * Percent is per hundred. Each metric is nullable and defaults to null, but warningCount and
 * errorCount default to zero.
 */
data class ManagedRoutePreviewSummaryDto(
    @b_2("distance_m")
    val distanceM: Int? = null,
    @b_2("segment_count")
    val segmentCount: Int? = null,
    @b_2("technical_coverage_percent")
    val technicalCoveragePercent: Double? = null,
    @b_2("incomplete_segment_count")
    val incompleteSegmentCount: Int? = null,
    @b_2("infrastructure_min_kmh")
    val infrastructureMinKmh: Int? = null,
    @b_2("infrastructure_max_kmh")
    val infrastructureMaxKmh: Int? = null,
    @b_2("max_climb_permille")
    val maxClimbPermille: Double? = null,
    @b_2("gradient_complete")
    val gradientComplete: Boolean? = null,
    @b_2("missing_gradient_segment_count")
    val missingGradientSegmentCount: Int? = null,
    @b_2("unverified_zero_gradient_segment_count")
    val unverifiedZeroGradientSegmentCount: Int? = null,
    @b_2("max_signalled_braking_distance_m")
    val maxSignalledBrakingDistanceM: Int? = null,
    @b_2("warning_count")
    val warningCount: Int = 0,
    @b_2("error_count")
    val errorCount: Int = 0,
)
