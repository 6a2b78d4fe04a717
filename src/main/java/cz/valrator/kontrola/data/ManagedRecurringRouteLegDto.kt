/*
 * Describes one leg of a recurring route, which points at a route by id and carries its train
 * number and stop times.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRecurringRouteLegDto(
    val id: Int? = null,
    val position: Int = 1,
    val label: String = "",
    @b_2("route_id") val routeId: String,
    @b_2("route_name") val routeName: String = "",
    @b_2("display_name") val displayName: String = "",
    val start: String = "",
    val destination: String = "",
    @b_2("is_destination") val isDestination: Boolean = false,
    @b_2("train_number") val trainNumber: String = "",
    @b_2("stop_times") val stopTimes: List<ManagedRecurringStopTimeDto> = emptyList(),
)
