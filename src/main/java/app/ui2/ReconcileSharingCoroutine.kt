/*
 * Keeps train location sharing going by reconciling with the repository in a loop, and stops or
 * restarts the service when the server's authority lapses. Each pass checks the session, asks for
 * an authority decision, stores its window and a server-confirmed expiry in service fields,
 * replaces watchJob with a new poller, runs an update step on the main thread, then sleeps until
 * the next check. pendingRideId carries that expiry between passes and into the failure path.
 * Every exit is a return except cancellation.
 */
package app.ui2

import android.os.SystemClock
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.TrainLocationAuthorityDecision
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TrainLocationService.reconcileSharingCoroutine(
    riderId: Long,
    authToken: String,
    ticketId: Long,
    sharingMode: Int
) {
    while (true) {
        if (!isCurrentSession(riderId, authToken, ticketId)) {
            return
        }
        // Taken before the network call, so the expiry counts from the request start: a start of
        // 1,000 ms with 300,000 ms remaining gives 301,000 ms.
        val lastHeartbeat = SystemClock.elapsedRealtime()
        val authority: TrainLocationAuthorityDecision = try {
            val repository = (application as M131Application).repository
            repository.reconcileTrainLocationSharing(authToken, ticketId)
        } catch (e2: CancellationException) {
            throw e2
        } catch (e: Exception) {
            // A failed reconcile keeps the last confirmed expiry and retries until it passes.
            if (!isCurrentSession(riderId, authToken, ticketId)) {
                return
            }
            val trackedRideId = pendingRideId
            if (trackedRideId == null) {
                TrainLocationService.restartIfActive(sharingMode, riderId, this, authToken)
                return
            }
            val remaining = trackedRideId - SystemClock.elapsedRealtime()
            if (remaining <= 0L) {
                TrainLocationService.stopSharing(this, authToken, riderId, sharingMode)
                return
            }
            // Waits at most 15 s and never past the expiry: with 9 s left it waits 9 s, then stops
            // if the next attempt also fails.
            delay(minOf(15_000L, remaining))
            continue
        }
        if (!authority.canCollect) {
            TrainLocationService.restartIfActive(sharingMode, riderId, this, authToken)
            return
        }
        val allowedFromId = authority.allowedFrom
        val allowedUntilId = authority.allowedUntil
        val remainingAuthority = authority.serverRemainingMillis()
        if (allowedFromId == null || allowedUntilId == null || remainingAuthority == null) {
            TrainLocationService.restartIfActive(sharingMode, riderId, this, authToken)
            return
        }
        val serverConfirmedExpiry = lastHeartbeat + remainingAuthority
        if (!isCurrentSession(riderId, authToken, ticketId)) {
            return
        }
        lastSendTime = allowedUntilId
        lastFixTime = allowedFromId
        pendingRideId = serverConfirmedExpiry
        // Cancelled first so the old poller does not keep running beside the new one.
        watchJob?.cancel()
        watchJob = serviceScope.launch {
            pollTrainLocation(sharingMode, serverConfirmedExpiry, riderId, this@reconcileSharingCoroutine, authToken)
        }
        withContext(Dispatchers.Main) {
            TrainLocationUpdateCoroutine(this@reconcileSharingCoroutine, authToken, riderId, ticketId, sharingMode).run()
        }
        // If the update step cleared pendingRideId, the heartbeat time makes remaining
        // non-positive and sharing stops.
        var settledRideId = lastHeartbeat
        pendingRideId?.let { id ->
            settledRideId = id
        }
        val remaining = settledRideId - SystemClock.elapsedRealtime()
        if (remaining <= 0L) {
            TrainLocationService.stopSharing(this, authToken, riderId, sharingMode)
            return
        }
        // The next check comes after a minute or at the expiry, whichever is sooner.
        delay(minOf(60_000L, remaining))
    }
}

