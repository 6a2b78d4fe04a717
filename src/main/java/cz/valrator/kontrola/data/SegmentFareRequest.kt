/*
 * Builds a fare request for one ride segment between two stop visits, sent as JSON with snake_case
 * keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit schema and channel, which then keep their fixed default strings.
 */
data class SegmentFareRequest(
    val schema: String = "M131SegmentJourneyV1",
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("configuration_version") val configurationVersion: String,
    @SerializedName("route_fingerprint") val routeFingerprint: String,
    @SerializedName("from_visit_id") val fromVisitId: String,
    @SerializedName("to_visit_id") val toVisitId: String,
    @SerializedName("fare_lines") val fareLines: List<SegmentFareLineRequest>,
    val channel: String = "presale",
)
