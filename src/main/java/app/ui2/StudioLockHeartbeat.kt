/*
 * Keeps a studio edit lock alive by renewing it on a timer. Each renewal replaces the stored lock,
 * and the first failure clears the lock, shows an expiry message and stops the loop.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.StudioLockDto
import kotlinx.coroutines.delay

internal suspend fun heartbeatStudioLock(
    lockState: MutableState<StudioLockDto?>,
    repository: CreativeStudioRepository,
    studioId: String,
    messageState: MutableState<String?>,
) {
    val initial = lockState.value ?: return
    // The interval is clamped to between 5 and 120 seconds, so a server value of 2 becomes 5 and
    // 300 becomes 120. The server's value is read again after each successful heartbeat.
    var intervalSeconds = initial.heartbeatIntervalSeconds.coerceIn(5, 120)
    while (true) {
        delay(intervalSeconds * 1_000L)
        val result = runCatching {
            // If the lock was cleared elsewhere in the meantime, requireNotNull throws, and the
            // loop ends as a failed renewal.
            val currentLock = requireNotNull(lockState.value)
            repository.heartbeatLock(studioId, currentLock.token)
        }
        result.onSuccess { refreshedLock ->
            lockState.value = refreshedLock
            intervalSeconds = refreshedLock.heartbeatIntervalSeconds.coerceIn(5, 120)
        }
        if (result.isFailure) {
            lockState.value = null
            messageState.value = "Zámek úprav vypršel. Projekt znovu otevřete."
            break
        }
    }
}
