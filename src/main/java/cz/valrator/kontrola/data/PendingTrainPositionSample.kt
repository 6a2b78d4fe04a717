/*
 * Records one position fix for a session and ride, with accuracy and optional speed, bearing and
 * route leg.
 */
package cz.valrator.kontrola.data

data class PendingTrainPositionSample(
    val id: String,
    val sessionId: String,
    val rideId: Long,
    val recordedAt: String,
    val latitude: Double,
    val longitude: Double,
    val accuracyM: Float,
    val speedMps: Float? = null,
    val bearingDegrees: Float? = null,
    val routeLegId: Long? = null,
)
