/*
 * Forwards captured values to TrainLocationService.restartIfActive from a suspending call.
 */
package app.ui2

import cz.valrator.kontrola.TrainLocationService

internal class TrainLocationCoroutine(
    private val mode: Int,
    private val timeMillis: kotlin.Long,
    private val service: TrainLocationService,
    private val trainId: String,
) {
    suspend operator fun invoke() {
        // The names differ from the callee's: mode goes in as startId, timeMillis as rideId and
        // trainId as sessionId.
        TrainLocationService.restartIfActive(
            startId = mode,
            rideId = timeMillis,
            service = service,
            sessionId = trainId,
        )
    }
}
