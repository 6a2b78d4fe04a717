/*
 * Describes one visit along a segment, ordered by its position.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The defaults leave a missing point id empty and missing times null, and they disallow boarding
 * and alighting.
 */
data class SegmentVisitDto(
    val id: String,
    val position: Int,
    val name: String,
    @b_2("point_id") val pointId: String = "",
    @b_2("departure_at") val departureAt: String? = null,
    @b_2("arrival_at") val arrivalAt: String? = null,
    @b_2("can_board") val canBoard: Boolean = false,
    @b_2("can_alight") val canAlight: Boolean = false
)
