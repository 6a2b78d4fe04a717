/*
 * Holds the result of an authorization check: a state, plus the allowed telemetry window and the
 * server clock when these are known.
 */
package cz.valrator.kontrola.data

import java.time.Duration
import java.time.Instant

data class TrainLocationAuthorityDecision(
    val state: TrainLocationAuthorityState,
    val allowedFrom: Instant? = null,
    val allowedUntil: Instant? = null,
    val serverNow: Instant? = null
) {
    /** Collection uses the server's allowed telemetry interval. */
    fun allowsRecordedAt(recordedAt: String): Boolean {
        val from = allowedFrom ?: return false
        val until = allowedUntil ?: return false
        // A missing bound or an unparseable timestamp gives false, and both ends of the window are
        // inclusive.
        val recorded = parseServerInstant(recordedAt) ?: return false
        return recorded >= from && recorded <= until
    }
    val canCollect: Boolean get() = state == TrainLocationAuthorityState.AUTHORIZED

    fun serverRemainingMillis(): Long? {
        val current = serverNow ?: return null
        val until = allowedUntil ?: return null
        // The result is clamped to zero, so a now after the end of the window gives 0 rather than
        // a negative number.
        return Duration.between(current, until).toMillis().coerceAtLeast(0L)
    }
}
