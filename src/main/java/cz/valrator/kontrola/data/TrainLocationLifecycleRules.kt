package cz.valrator.kontrola.data

import java.time.Instant

/**
 * HTTP codes 401, 403 and 404 are treated as terminal for train location sharing.
 */
fun isTerminalTrainLocationHttpCode(code: Int): Boolean = code == 401 || code == 403 || code == 404

/**
 * Any parse failure yields null instead of throwing, so callers treat bad server text as absent.
 */
internal fun parseServerInstant(value: String): Instant? = try {
    Instant.parse(value)
} catch (_: Throwable) {
    null
}

/**
 * Restoration needs a non-blank local session id, a positive ride id,
 * the service condition and server authorization.
 */
fun shouldRestoreLocationService(
    localSessionId: String?,
    localRideId: Long?,
    serviceStopped: Boolean,
    serverAuthorized: Boolean,
): Boolean = !localSessionId.isNullOrBlank() && localRideId?.let { it > 0 } == true && serviceStopped && serverAuthorized

/**
 * Derives the authorization decision from the server session and the server's sharing window.
 */
fun trainLocationAuthorityDecision(
    localSessionId: String,
    localRideId: Long,
    expectedDeviceId: String,
    serverSession: TrainLocationSessionDto?,
    sharingAllowedFrom: String,
    sharingAllowedUntil: String,
    serverNow: String,
): TrainLocationAuthorityDecision {
    // A missing session and an inactive one give the same state.
    if (serverSession == null || !serverSession.isActive) return TrainLocationAuthorityDecision(TrainLocationAuthorityState.NO_SERVER_SESSION)
    // The id, ride id and device id must all match; any one difference is a mismatch.
    if (serverSession.id != localSessionId || serverSession.rideId != localRideId || serverSession.deviceId != expectedDeviceId) {
        return TrainLocationAuthorityDecision(TrainLocationAuthorityState.SERVER_SESSION_MISMATCH)
    }
    val from = parseServerInstant(sharingAllowedFrom)
    val until = parseServerInstant(sharingAllowedUntil)
    val now = parseServerInstant(serverNow)
    // A window whose start is after its end is rejected as invalid, even if now lies between the
    // two values.
    if (from == null || until == null || now == null || from > until) return TrainLocationAuthorityDecision(TrainLocationAuthorityState.INVALID_SERVER_WINDOW)
    // The window is inclusive at both ends; the bounds and now are kept in the decision only once
    // the window is valid.
    val state = if (now in from..until) TrainLocationAuthorityState.AUTHORIZED else TrainLocationAuthorityState.OUTSIDE_SERVER_WINDOW
    return TrainLocationAuthorityDecision(state, from, until, now)
}
