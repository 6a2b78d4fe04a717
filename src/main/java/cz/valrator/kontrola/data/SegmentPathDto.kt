package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/** M131SegmentLegV1 — konkrétní cesta segmentu (ride_id, from_visit_id, route_fingerprint…). */
data class SegmentPathDto(
    val schema: String = "M131SegmentLegV1",
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("route_fingerprint") val routeFingerprint: String,
    @SerializedName("from_visit_id") val fromVisitId: String,
    @SerializedName("to_visit_id") val toVisitId: String,
    @SerializedName("departure_at") val departureAt: String,
    @SerializedName("arrival_at") val arrivalAt: String? = null,
    val visits: List<SegmentVisitDto> = emptyList(),
)
