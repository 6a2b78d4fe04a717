/*
 * Collects the repository's active train location session flow into one
 * TrainLocationSessionUpdater built from the service, session id, start time and kind; invoke
 * suspends until that flow ends or is cancelled.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import kotlinx.coroutines.CoroutineScope

class ActiveTrainLocationStarter(
    private val kind: Int,
    private val startTime: Long,
    private val service: TrainLocationService,
    private val sessionId: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val application = service.application as M131Application
        val flow = application.repository.activeTrainLocationSession()
        flow.collect(TrainLocationSessionUpdater(service, sessionId, startTime, kind))
    }
}
