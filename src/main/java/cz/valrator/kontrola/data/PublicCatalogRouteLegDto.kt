/*
 * Describes one positioned route leg with its route identifiers, start and destination, a
 * destination flag and the stops along it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * stopItems stays private so callers read stops, which never yields null, yet equality still
 * compares the raw nullable list, so null and empty differ.
 */
data class PublicCatalogRouteLegDto(
    val id: Long,
    val position: Int,
    val label: String,
    @field:b_2("route_id")
    val routeId: String,
    @field:b_2("route_name")
    val routeName: String,
    val start: String,
    val destination: String,
    @field:b_2("is_destination")
    val isDestination: Boolean,
    @field:b_2("stops")
    private val stopItems: List<PublicCatalogStopDto>? = null,
) {
    // Missing "stops" in the payload is exposed as an empty list.
    val stops: List<PublicCatalogStopDto>
        get() = stopItems ?: emptyList()
}
