/*
 * Holds one managed route preview: status, message, dataset, optional raw JSON geometry, distance
 * in metres, id lists, stops, stop path positions and a summary.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Only geometry and the list fields have defaults (null or empty); status, message, dataset,
 * distanceM and summary must always be given.
 */
data class ManagedRoutePreviewDto(
    val status: String,
    val message: String,
    val dataset: ManagedRouteDatasetDto,
    val geometry: JsonObject? = null,
    @b_2("distance_m")
    val distanceM: Int,
    @b_2("segment_ids")
    val segmentIds: List<Long> = emptyList(),
    @b_2("stop_point_ids")
    val stopPointIds: List<Long> = emptyList(),
    val stops: List<ManagedRouteStopDto> = emptyList(),
    val summary: ManagedRoutePreviewSummaryDto,
    @b_2("stop_path_positions")
    val stopPathPositions: List<Int> = emptyList(),
    @b_2("route_visit_point_ids")
    val routeVisitPointIds: List<Long> = emptyList(),
)
