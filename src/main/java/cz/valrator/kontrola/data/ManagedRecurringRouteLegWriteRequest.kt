/*
 * Describes one leg of a recurring route for writing; only routeId is required, and id stays null
 * unless given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRecurringRouteLegWriteRequest(
    val id: Int? = null,
    @b_2("route_id") val routeId: String,
    val label: String = "",
    @b_2("train_number") val trainNumber: String = "",
    @b_2("is_destination") val isDestination: Boolean = false,
    @b_2("stop_times") val stopTimes: List<ManagedRecurringStopTimeWriteRequest> = emptyList(),
)
