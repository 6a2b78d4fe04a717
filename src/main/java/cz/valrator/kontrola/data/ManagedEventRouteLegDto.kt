/*
 * Describes one leg of an event's route, ordered by position and tied to a route by id and name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only trainDesignation has a default, an empty string.
 */
data class ManagedEventRouteLegDto(
    val id: Long,
    val position: Int,
    val label: String,
    @b_2("route_id") val routeId: String,
    @b_2("route_name") val routeName: String,
    @b_2("display_name") val displayName: String,
    @b_2("is_destination") val isDestination: Boolean,
    @b_2("train_designation") val trainDesignation: String = "",
)
