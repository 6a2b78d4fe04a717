/*
 * Collects session updates for one train. While this session is still the service's current one
 * for that train, it calls restartIfActive whenever the emitted entity is null or has a different
 * id.
 */
package app.ui2

import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.TrainLocationSessionEntity
import kotlinx.coroutines.flow.FlowCollector

class TrainLocationSessionUpdater(
    private val service: TrainLocationService,
    private val sessionId: String,
    private val trainId: Long,
    private val sessionType: Int,
) : FlowCollector<TrainLocationSessionEntity?> {
    override suspend fun emit(value: TrainLocationSessionEntity?) {
        if (service.isCurrentSession(trainId, sessionId, null)) {
            // A null value makes value?.id null, so it also counts as a mismatch.
            if (value?.id != sessionId) TrainLocationService.restartIfActive(sessionType, trainId, service, sessionId)
        }
    }
}
