/*
 * Requests a leg between two visits of one ride at an acceptance epoch, with seats sent as a JSON
 * object of string arrays.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SegmentLegRequest(
    @SerializedName("ride_id") val rideId: Long,
    @SerializedName("from_visit_id") val fromVisitId: String,
    @SerializedName("to_visit_id") val toVisitId: String,
    @SerializedName("acceptance_epoch") val acceptanceEpoch: Int,
    val seats: Map<String, List<String>>,
)
