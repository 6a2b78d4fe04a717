package app.ui2

import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.TrainLocationSessionEntity

/**
 * Restarts sharing for the session if no newer start id has arrived at the service
 * in the meantime.
 */
internal class TrainLocationUpdateAction(
    private val service: TrainLocationService,
    private val sessionId: Int,
    private val session: TrainLocationSessionEntity?,
) {
    suspend operator fun invoke() {
        // A newer start id means a later request has replaced this one, so this stale update does
        // nothing.
        if (service.lastStartId == sessionId) {
            // session must be non-null whenever the ids match, or !! throws.
            service.startSharing(session!!.id, session.rideId, session.rideTitle, sessionId)
        }
    }
}
