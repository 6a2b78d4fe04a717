/*
 * Describes a selectable segment between two points, each with id and name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * lengthM falls back to 0 and coordinates to an empty list of Double lists.
 */
data class ManagedRouteSegmentChoiceDto(
    val id: Long,
    val name: String,
    @b_2("from_point_id")
    val fromPointId: Long,
    @b_2("from_name")
    val fromName: String,
    @b_2("to_point_id")
    val toPointId: Long,
    @b_2("to_name")
    val toName: String,
    @b_2("length_m")
    val lengthM: Int = 0,
    val coordinates: List<List<Double>> = emptyList(),
)
