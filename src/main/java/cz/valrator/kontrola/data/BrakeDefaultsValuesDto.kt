/*
 * Carries brake default values; each field except sourceReference may be null, and the per-mille
 * gradient is held as a String, not a number.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class BrakeDefaultsValuesDto(
    @b_2("braking_distance_m") val brakingDistanceM: Int?,
    @b_2("gradient_kind") val gradientKind: String?,
    @b_2("decisive_gradient_per_mille") val decisiveGradientPerMille: String?,
    @b_2("planned_speed_kmh") val plannedSpeedKmh: Int?,
    @b_2("required_brake_percentage") val requiredBrakePercentage: Int?,
    @b_2("source_reference") val sourceReference: String
)
