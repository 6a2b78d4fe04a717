/*
 * Holds the inputs of a brake calculation as display labels rather than codes: consist, route,
 * train kind, braking method and regime, alongside numeric braking distance, planned speed and
 * required brake percentage.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only routeName is nullable, and the decisive gradient is kept as a String; confirmations and
 * vehicles default to empty, so callers may omit them.
 */
data class BrakeCalculationInputDto(
    @b_2("consist_name") val consistName: String,
    @b_2("route_name") val routeName: String?,
    @b_2("train_kind_label") val trainKindLabel: String,
    @b_2("braking_method_label") val brakingMethodLabel: String,
    @b_2("train_brake_regime_label") val trainBrakeRegimeLabel: String,
    @b_2("braking_distance_m") val brakingDistanceM: Int,
    @b_2("gradient_kind_label") val gradientKindLabel: String,
    @b_2("decisive_gradient_per_mille") val decisiveGradientPerMille: String,
    @b_2("planned_speed_kmh") val plannedSpeedKmh: Int,
    @b_2("required_brake_percentage") val requiredBrakePercentage: Int,
    @b_2("source_reference") val sourceReference: String,
    val confirmations: Map<String, Boolean> = emptyMap(),
    val vehicles: List<BrakeVehicleCalculationDto> = emptyList(),
)
