/*
 * Describes one selectable route revision, with its number, kind and staleness flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareRouteRevisionChoiceDto(
    val id: String,
    @b_2("route_id") val routeId: String,
    val revision: Int,
    val kind: String,
    @b_2("is_stale") val isStale: Boolean
)
