/*
 * Holds one segment of a managed route as an immutable value: its position, id and name, where it
 * starts and ends (in metres and as km strings), its length, and labels for speed, operating mode,
 * track, electrification and gauge.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only maxClimbPermille and signalledBrakingDistanceM accept null. missingFields is the only field
 * with a default, an empty list, so callers can omit it.
 */
data class ManagedRouteSegmentDto(
    val position: Int,
    @b_2("segment_id")
    val segmentId: String,
    val name: String,
    @b_2("start_m")
    val startM: Int,
    @b_2("end_m")
    val endM: Int,
    @b_2("start_km")
    val startKm: String,
    @b_2("end_km")
    val endKm: String,
    @b_2("distance_m")
    val distanceM: Int,
    @b_2("speed_label")
    val speedLabel: String,
    @b_2("max_climb_permille")
    val maxClimbPermille: Double?,
    @b_2("gradient_is_directional")
    val gradientIsDirectional: Boolean,
    @b_2("gradient_zero_unverified")
    val gradientZeroUnverified: Boolean,
    @b_2("mode_of_operation_label")
    val modeOfOperationLabel: String,
    @b_2("is_d3")
    val isD3: Boolean,
    @b_2("signalled_braking_distance_m")
    val signalledBrakingDistanceM: Int?,
    @b_2("track_label")
    val trackLabel: String,
    @b_2("electrification_label")
    val electrificationLabel: String,
    @b_2("gauge_label")
    val gaugeLabel: String,
    @b_2("missing_fields")
    val missingFields: List<String> = emptyList(),
)
