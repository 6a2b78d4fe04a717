/*
 * Wire shape of one position sample; snake_case JSON names map through Gson, while speed, bearing
 * and route leg may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TrainPositionSampleRequest(
    val id: String,
    @SerializedName("recorded_at") val recordedAt: String,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("accuracy_m") val accuracyM: Float,
    @SerializedName("speed_mps") val speedMps: Float?,
    @SerializedName("bearing_degrees") val bearingDegrees: Float?,
    @SerializedName("route_leg_id") val routeLegId: Long?,
)
