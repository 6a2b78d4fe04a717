package app.ui2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.shouldRestoreLocationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decides after a restart whether location tracking should resume, and stops the service when it
 * should not.
 */
class TrainLocationRestoreJob(val service: TrainLocationService, val startId: Int) {
    suspend fun run() {
        val application = service.application as M131Application
        val repository = application.repository
        val activeSession = repository.activeTrainLocationSessionNow()
        val hasLocation = ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!shouldRestoreLocationService(
                sessionId = activeSession?.id,
                sessionRideId = activeSession?.rideId,
                hasRuntimeEmployeeSession = application.session.access != null,
                hasLocationPermission = hasLocation,
            )
        ) {
            // Only the latest start may stop the service; a newer start arriving meanwhile keeps
            // it running.
            if (service.lastStartId == startId) {
                service.stopSelfResult(startId)
            }
            return
        }
        // Location requests and the heartbeat are started on the main thread; queued reports are
        // replayed before the service state is updated for the active session.
        withContext(Dispatchers.Main) {
            service.requestLocationUpdates()
            service.startLocationHeartbeat()
            repository.replayQueuedTrainLocationReports()
            repository.updateTrainLocationService(activeSession)
            // If the app cannot be opened for sharing, the service stops under the same
            // latest-start rule.
            if (!service.openAppForLocationShare(activeSession)) {
                if (service.lastStartId == startId) {
                    service.stopSelfResult(startId)
                }
            }
        }
    }
}
