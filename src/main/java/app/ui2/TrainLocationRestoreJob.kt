/*
 * Decides, after a service start, whether to resume location sharing for the active session stored
 * in the repository. It passes the local session, the service's stopped state and the server
 * access plus fine-location permission to shouldRestoreLocationService. If the restore is refused,
 * the service stops itself, but only when no later start request has come in.
 */
package app.ui2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.shouldRestoreLocationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainLocationRestoreJob(val service: TrainLocationService, val startId: Int) {
    suspend fun run() {
        val application = service.application as M131Application
        val repository = application.repository
        val activeSession = repository.activeTrainLocationSessionNow()
        // The permission check is joined with the session access, and together they fill
        // serverAuthorized below.
        val hasLocation = ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!shouldRestoreLocationService(
                localSessionId = activeSession?.id,
                localRideId = activeSession?.rideId,
                serviceStopped = service.sessionId == null,
                serverAuthorized = application.session.access != null && hasLocation,
            ) || activeSession == null
        ) {
            // This start id is passed to stopSelfResult only when it is still the latest one, so a
            // newer start request keeps the service running.
            if (service.lastStartId == startId) {
                service.stopSelfResult(startId)
            }
            return
        }
        // Sharing restarts on the main thread for the stored session; startSharing starts the
        // location requests and the heartbeat.
        withContext(Dispatchers.Main) {
            // A blank ride title is replaced by "Jízda".
            service.startSharing(activeSession.id, activeSession.rideId, activeSession.rideTitle.ifBlank { "Jízda" }, startId)
        }
    }
}
