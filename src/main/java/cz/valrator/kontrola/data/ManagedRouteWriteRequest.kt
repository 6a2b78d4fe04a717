/*
 * Carries the body of a route write that Gson turns into JSON: the target dataset, a name, start
 * and end point ids, and optional id lists for waypoints, stops and required segments.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only datasetId, name, both endpoint ids and clientToken lack defaults, so callers must always
 * supply them; the three id lists default to empty and every other option except lineName defaults
 * to null.
 */
data class ManagedRouteWriteRequest(
    @SerializedName("dataset_id") val datasetId: String,
    val name: String,
    @SerializedName("line_name") val lineName: String = "",
    @SerializedName("start_point_id") val startPointId: Long,
    @SerializedName("end_point_id") val endPointId: Long,
    @SerializedName("waypoint_ids") val waypointIds: List<Long> = emptyList(),
    @SerializedName("stop_point_ids") val stopPointIds: List<Long> = emptyList(),
    @SerializedName("required_segment_ids") val requiredSegmentIds: List<Long> = emptyList(),
    @SerializedName("consist_id") val consistId: String? = null,
    @SerializedName("edit_version") val editVersion: Int? = null,
    @SerializedName("client_token") val clientToken: String,
    @SerializedName("network_id") val networkId: String? = null,
    @SerializedName("stop_path_positions") val stopPathPositions: List<Int?>? = null,
    @SerializedName("route_visit_point_ids") val routeVisitPointIds: List<Long>? = null,
)
