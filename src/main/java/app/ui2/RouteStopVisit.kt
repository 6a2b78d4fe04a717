/*
 * Pairs a point id with its optional position along a path.
 */
package app.ui2

data class RouteStopVisit(
    val pointId: Long,
    val pathPosition: Int?,
)
