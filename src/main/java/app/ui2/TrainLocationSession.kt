package app.ui2

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import cz.valrator.kontrola.TrainLocationService
import java.time.Instant
import kotlinx.coroutines.launch

/**
 * The location callback of one sharing session: each fix of a session that is still current is
 * timed and queued for sending. (TrainLocationSession.java under the same name is an R8-merged
 * text-selection class of Compose and stays out of the build.)
 */
class TrainLocationSession(
    private val service: TrainLocationService,
    private val sessionId: String,
    private val rideId: Long,
    private val generation: Long,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        // Fixes of a replaced or stopped session are dropped.
        if (!service.isCurrentSession(generation, sessionId, rideId)) return
        val capturedAt = Instant.now()
        service.lastFixTime = capturedAt
        service.serviceScope.launch {
            TrainPositionEnqueuer(service, sessionId, rideId, capturedAt, location).enqueue()
        }
    }
}
