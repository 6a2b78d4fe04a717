/*
 * Stops the train location service only if the stop request still matches the service's current
 * generation and session, so a stale request leaves a newer session running.
 */
package app.ui2

import cz.valrator.kontrola.TrainLocationService
import kotlinx.coroutines.CoroutineScope

internal class TrainLocationStopper(
    private val locationService: TrainLocationService,
    private val requestId: Long,
    private val trainId: String,
    private val startId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (locationService.generation != requestId) return
        if (locationService.sessionId != trainId) return
        locationService.stopForeground(1)
        locationService.stopSelfResult(startId)
        return
    }
}
