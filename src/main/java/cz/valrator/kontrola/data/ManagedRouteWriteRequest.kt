package cz.valrator.kontrola.data

import json.JsonName

/**
 * Body of a managed route write; fields map to snake_case JSON names. Only datasetId, name,
 * endpoints and clientToken are required, the rest default to empty lists or null so a caller can
 * omit them.
 */
data class ManagedRouteWriteRequest(
    @JsonName("dataset_id") val datasetId: String,
    val name: String,
    @JsonName("line_name") val lineName: String = "",
    @JsonName("start_point_id") val startPointId: Long,
    @JsonName("end_point_id") val endPointId: Long,
    @JsonName("waypoint_ids") val waypointIds: List<Long> = emptyList(),
    @JsonName("stop_point_ids") val stopPointIds: List<Long> = emptyList(),
    @JsonName("required_segment_ids") val requiredSegmentIds: List<Long> = emptyList(),
    @JsonName("consist_id") val consistId: String? = null,
    @JsonName("edit_version") val editVersion: Int? = null,
    @JsonName("client_token") val clientToken: String,
    @JsonName("network_id") val networkId: String? = null,
    @JsonName("stop_path_positions") val stopPathPositions: List<Int?>? = null,
    @JsonName("route_visit_point_ids") val routeVisitPointIds: List<Long>? = null,
)
