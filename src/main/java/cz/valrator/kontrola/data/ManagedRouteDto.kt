/*
 * Holds one managed route as an immutable data class that bundles identity, endpoints, id lists,
 * counts, edit and archive state, nested dataset and technical objects, raw geometry and per-stop
 * entries.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Parameters with defaults become empty strings, empty lists, zero ids or null when a caller
 * leaves them out. The others, such as the names, counts, flags and the nested objects, must
 * always be passed. Geometry stays an untyped Gson JsonObject, so this class does not check its
 * structure.
 */
data class ManagedRouteDto(
    val id: String,
    val name: String,
    @b_2("line_name") val lineName: String = "",
    @b_2("start_point_id") val startPointId: Long = 0,
    @b_2("end_point_id") val endPointId: Long = 0,
    @b_2("start_name") val startName: String,
    @b_2("end_name") val endName: String,
    @b_2("waypoint_ids") val waypointIds: List<Long> = emptyList(),
    @b_2("stop_point_ids") val stopPointIds: List<Long> = emptyList(),
    @b_2("required_segment_ids") val requiredSegmentIds: List<Long> = emptyList(),
    @b_2("distance_m") val distanceM: Int,
    @b_2("region_names") val regionNames: List<String> = emptyList(),
    @b_2("stop_count") val stopCount: Int,
    @b_2("segment_count") val segmentCount: Int,
    @b_2("edit_version") val editVersion: Int,
    @b_2("client_token") val clientToken: String = "",
    @b_2("needs_recalculation") val needsRecalculation: Boolean,
    @b_2("is_generated_reverse") val isGeneratedReverse: Boolean,
    val dataset: ManagedRouteDatasetDto,
    val technical: ManagedRouteSnapshotDto,
    val geometry: JsonObject? = null,
    val stops: List<ManagedRouteStopDto> = emptyList(),
    @b_2("is_archived") val isArchived: Boolean? = null,
    @b_2("has_future_event") val hasFutureEvent: Boolean? = null,
    @b_2("shared_owner") val sharedOwner: String? = null,
    @b_2("stop_path_positions") val stopPathPositions: List<Int> = emptyList()
)
