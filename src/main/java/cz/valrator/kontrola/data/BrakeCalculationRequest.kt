/*
 * Carries a brake calculation request that identifies the route by id and uses code fields such as
 * train kind and regime where the input DTO has labels. Its four confirmations are separate
 * booleans instead of a map.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every property must be supplied: vehicles has no default, unlike in the input DTO, and the
 * decisive gradient is again a String rather than a number.
 */
data class BrakeCalculationRequest(
    @b_2("route_id") val routeId: String,
    @b_2("train_kind") val trainKind: String,
    @b_2("train_brake_regime") val trainBrakeRegime: String,
    @b_2("braking_distance_m") val brakingDistanceM: Int,
    @b_2("gradient_kind") val gradientKind: String,
    @b_2("decisive_gradient_per_mille") val decisiveGradientPerMille: String,
    @b_2("planned_speed_kmh") val plannedSpeedKmh: Int,
    @b_2("required_brake_percentage") val requiredBrakePercentage: Int,
    @b_2("source_reference") val sourceReference: String,
    @b_2("ttp_confirmed") val ttpConfirmed: Boolean,
    @b_2("tjr_confirmed") val tjrConfirmed: Boolean,
    @b_2("vehicle_markings_confirmed") val vehicleMarkingsConfirmed: Boolean,
    @b_2("brake_test_confirmed") val brakeTestConfirmed: Boolean,
    val vehicles: List<BrakeVehicleInputRequest>,
)
