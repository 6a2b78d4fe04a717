/*
 * Holds one stop of a fare route, placed in order by its integer position.
 */
package cz.valrator.kontrola.data

data class FareRouteStopDto(
    val id: Long,
    val name: String,
    val position: Int,
)
