/*
 * Ends location tracking for one session if the service still reports the given vehicle and start
 * time as current: it marks the service stopped, passes any registered callback to the location
 * client, then clears the callback, started flag, timing values and pending ride.
 */
package app.ui2

import cz.valrator.kontrola.TrainLocationService

internal class StopLocationTracking(
    private val service: TrainLocationService,
    private val expectedVehicleId: String,
    private val expectedSince: Long,
) {
    // Returns false and leaves the service untouched when the session check fails.
    suspend operator fun invoke(): Boolean {
        if (!service.isCurrentSession(expectedSince, expectedVehicleId, null)) return false
        service.stopped = true
        service.locationCallback?.let { service.locationClient.d(it) }
        service.locationCallback = null
        service.started = false
        service.lastFixTime = null
        service.lastSendTime = null
        service.pendingRideId = null
        // The shared session is cleared only while it still names this vehicle, so a session that
        // another vehicle set in the meantime stays in place.
        if (TrainLocationService.activeSession.value == expectedVehicleId) TrainLocationService.activeSession.value = null
        return true
    }
}
