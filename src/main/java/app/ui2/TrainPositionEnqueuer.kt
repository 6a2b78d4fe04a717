/*
 * Turns one location fix into a pending train position sample and queues it through the
 * repository.
 */
package app.ui2

import android.location.Location
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.PendingTrainPositionSample
import java.time.Instant
import java.util.UUID

class TrainPositionEnqueuer(
    private val service: TrainLocationService,
    private val deviceId: String,
    private val timestampMillis: Long,
    private val capturedAt: Instant,
    private val location: Location,
) {
    suspend fun enqueue() {
        val store = service.application as M131Application
        // Each sample gets a fresh random id, the device id fills sessionId and the timestamp
        // fills rideId. Speed and bearing are null, not zero, when the fix does not have them.
        store.repository.enqueueTrainPositionSample(PendingTrainPositionSample(
            id = UUID.randomUUID().toString(), sessionId = deviceId, rideId = timestampMillis,
            recordedAt = capturedAt.toString(), latitude = location.latitude, longitude = location.longitude,
            accuracyM = location.accuracy, speedMps = location.takeIf { it.hasSpeed() }?.speed,
            bearingDegrees = location.takeIf { it.hasBearing() }?.bearing,
        ))
    }
}
