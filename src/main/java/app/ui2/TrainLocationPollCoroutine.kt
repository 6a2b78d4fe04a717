/*
 * Suspends until a deadline, then asks TrainLocationService to stop sharing the train's location.
 */
package app.ui2

import android.os.SystemClock
import cz.valrator.kontrola.TrainLocationService
import kotlinx.coroutines.delay

internal suspend fun pollTrainLocation(
    retries: Int,
    deadlineMillis: Long,
    intervalMillis: Long,
    service: TrainLocationService,
    trainId: String
) {
    // The deadline is an elapsedRealtime timestamp, and one already reached skips the wait.
    val remaining = deadlineMillis - SystemClock.elapsedRealtime()
    if (remaining > 0) delay(remaining)
    TrainLocationService.stopSharing(service, trainId, intervalMillis, retries)
}
