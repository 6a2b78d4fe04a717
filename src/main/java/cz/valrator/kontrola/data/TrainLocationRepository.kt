/*
 * Keeps one train-location sharing session per ride on this device, stores it and its position
 * samples in the local database, and mirrors both to the server. begin creates or reuses the local
 * session and pushes its start through sync, enqueue queues samples, reconcileForCollection asks
 * the server whether collecting may go on, and stop marks the end and tries to upload it.
 * syncSession does the server work for each stored session in a fixed order: confirm the start or
 * fetch the status, apply the server's decision, upload samples, then send the stop. syncMutex is
 * the shared lock that keeps enqueue, sync and the server check in reconcileForCollection from
 * overlapping.
 */
package cz.valrator.kontrola.data

import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

/**
 * scheduleSync is called whenever work must be retried later, and ensureDeviceRegistered is called
 * when the session store has no device id yet.
 */
class TrainLocationRepository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
    private val scheduleSync: () -> Unit,
    private val ensureDeviceRegistered: suspend () -> Unit,
) {

    /**
     * Kotlin's Mutex is not reentrant, so code already holding it (syncSession,
     * applyCollectionDecision) must never call sync or enqueue, or it would deadlock.
     */
    private val syncMutex = Mutex()

    /**
     * Non-suspending counterpart of activeSessionNow, backed by a different DAO query.
     */
    fun activeSession() = dao.activeTrainLocationSession()

    suspend fun activeSessionNow(): TrainLocationSessionEntity? = dao.activeTrainLocationSessionNow()

    suspend fun begin(ride: RideEntity): TrainLocationSessionEntity {
        // Refused before any device registration or local write, so a denied ride leaves no state
        // behind.
        require(ride.canManageNotices) {
            "Polohu této jízdy může sdílet jen její pověřená posádka nebo vedení spolku."
        }
        // Called only to make sure a device id exists (or to fail) before any local session is
        // created.
        registeredDeviceId()
        val existing = dao.activeTrainLocationSessionNow()
        // Same ride again: reuse the session instead of creating a second one.
        if (existing != null && existing.rideId == ride.id) {
            if (existing.startSynced) {
                // A start the server already confirmed is checked again, and any state other than
                // collectable aborts with a matching message.
                val decision = reconcileForCollection(existing.id, existing.rideId)
                if (!decision.canCollect) error(startFailureMessage(decision))
                return dao.activeTrainLocationSessionNow()?.takeIf { it.id == existing.id }
                    ?: error("Server ukončil relaci sdílení polohy.")
            }
            // The start is not confirmed yet, so sync tries to push it; the session is returned
            // only if startSynced is true afterwards.
            sync(internal = true)
            return dao.activeTrainLocationSessionNow()?.takeIf { it.id == existing.id && it.startSynced }
                ?: error("Server nepotvrdil relaci sdílení polohy.")
        }
        // A session of another ride is still active locally; close it before starting a new one.
        if (existing != null) {
            // The old session is only ended, not deleted, so a later sync can still upload its
            // samples and stop.
            dao.endTrainLocationSession(existing.id, Instant.now().toString(), "user")
        }
        val session = TrainLocationSessionEntity(
            id = UUID.randomUUID().toString(),
            rideId = ride.id,
            rideTitle = ride.eventTitle,
            startedAt = Instant.now().toString(),
        )
        dao.putTrainLocationSession(session)
        // internal = true makes a 4xx on the start call rethrow here instead of returning 0
        // silently.
        try {
            sync(internal = true)
        } catch (error: CancellationException) {
            // Cancellation is rethrown before the generic handler so a cancelled begin keeps its
            // local session.
            throw error
        } catch (error: Exception) {
            // The new session is removed locally, while scheduleSync still retries any other
            // queued sessions, such as one ended just above.
            discardLocalSession(session.id)
            scheduleSync()
            throw error
        }
        return dao.activeTrainLocationSessionNow()?.takeIf { it.id == session.id && it.startSynced }
            ?: error("Server nepotvrdil relaci sdílení polohy.")
    }

    /**
     * Returns false and stores nothing unless the sample's session and ride match the active
     * session and its start is confirmed. The check runs under the lock, so a sync cannot delete
     * the session between the check and the insert.
     */
    suspend fun enqueue(sample: PendingTrainPositionSample): Boolean = syncMutex.withLock {
        val current = dao.activeTrainLocationSessionNow()
        if (
            current?.id != sample.sessionId ||
            current.rideId != sample.rideId ||
            !current.startSynced
        ) {
            return@withLock false
        }
        dao.enqueueTrainPositionSample(sample)
        scheduleSync()
        true
    }

    /**
     * Checks with the server whether samples may still be collected for the expected session and
     * applies the answer locally. Non-terminal HTTP errors propagate without any local change.
     */
    suspend fun reconcileForCollection(
        expectedSessionId: String,
        expectedRideId: Long,
        now: Instant = Instant.now(),
    ): TrainLocationAuthorityDecision {
        // Registration runs outside the lock because it may do network work; a terminal HTTP code
        // here still discards the expected session, under the lock.
        val deviceId = try {
            registeredDeviceId()
        } catch (error: HttpException) {
            if (!isTerminalTrainLocationHttpCode(error.code())) throw error
            return syncMutex.withLock {
                discardLocalSession(expectedSessionId)
                TrainLocationAuthorityDecision(TrainLocationAuthorityState.TERMINAL_HTTP_DENIAL)
            }
        }
        return syncMutex.withLock {
            // If the active session is missing, is another one, or its start is unconfirmed,
            // NO_LOCAL_SESSION is returned without asking the server.
            val session = dao.activeTrainLocationSessionNow()
                ?.takeIf {
                    it.id == expectedSessionId &&
                        it.rideId == expectedRideId &&
                        it.startSynced
                }
                ?: return@withLock TrainLocationAuthorityDecision(TrainLocationAuthorityState.NO_LOCAL_SESSION)

            val decision = try {
                val status = api.trainLocationSharingStatus(expectedRideId, deviceId)
                status.toAuthorityDecision(session, deviceId)
            } catch (error: HttpException) {
                if (!isTerminalTrainLocationHttpCode(error.code())) throw error
                discardLocalSession(session.id)
                return@withLock TrainLocationAuthorityDecision(TrainLocationAuthorityState.TERMINAL_HTTP_DENIAL)
            }
            // Applied while still holding the lock, so no sync sees a half-applied decision.
            applyCollectionDecision(session, decision, now)
            decision
        }
    }

    private suspend fun applyCollectionDecision(
        session: TrainLocationSessionEntity,
        decision: TrainLocationAuthorityDecision,
        now: Instant,
    ) {
        // Mismatches and denials drop the session with its samples and send no stop; window
        // problems end it normally so the stop is uploaded later.
        when (decision.state) {
            TrainLocationAuthorityState.NO_SERVER_SESSION,
            TrainLocationAuthorityState.SERVER_SESSION_MISMATCH,
            TrainLocationAuthorityState.TERMINAL_HTTP_DENIAL -> discardLocalSession(session.id)
            TrainLocationAuthorityState.NO_LOCAL_SESSION,
            TrainLocationAuthorityState.AUTHORIZED -> Unit
            TrainLocationAuthorityState.INVALID_SERVER_WINDOW,
            TrainLocationAuthorityState.OUTSIDE_SERVER_WINDOW -> {
                dao.endTrainLocationSession(session.id, now.toString(), "user")
                scheduleSync()
            }
        }
    }

    /**
     * Samples are deleted before the session so no sample outlives its session row.
     */
    private suspend fun discardLocalSession(sessionId: String) {
        dao.deleteTrainPositionSamplesForSession(sessionId)
        dao.deleteTrainLocationSession(sessionId)
    }

    suspend fun stop(sessionId: String, stopReason: String = "user") {
        // Any reason other than "logout" becomes "user", e.g. "timeout" is sent as "user".
        val normalizedStopReason = if (stopReason == "logout") "logout" else "user"
        dao.endTrainLocationSession(sessionId, Instant.now().toString(), normalizedStopReason)
        // The end time is already stored, so if sync fails, a scheduled sync uploads the stop
        // later.
        try {
            sync()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            scheduleSync()
        }
    }

    suspend fun stopActive(stopReason: String = "user") {
        dao.activeTrainLocationSessionNow()?.let { stop(it.id, stopReason) }
    }

    /**
     * Returns the total of server-confirmed operations across sessions; cleanup runs only if every
     * session synced without throwing.
     */
    suspend fun sync(internal: Boolean = false): Int = syncMutex.withLock {
        dao.trainLocationSessionsForSync().sumOf { syncSession(it, internal) }.also {
            dao.cleanSynchronizedTrainLocationSessions()
        }
    }

    /**
     * The count returned is 1 for a confirmed start, 1 per uploaded sample and 1 for a confirmed
     * stop; e.g. an unstarted, ended session with 3 samples yields 5.
     */
    private suspend fun syncSession(session: TrainLocationSessionEntity, internal: Boolean): Int {
        val deviceId = registeredDeviceId()
        var current = session
        var synced = 0
        // A started session only needs the current server status; an unstarted one must first be
        // started on the server.
        val decision = if (current.startSynced) {
            val status = try {
                api.trainLocationSharingStatus(current.rideId, deviceId)
            } catch (error: HttpException) {
                if (!isTerminalTrainLocationHttpCode(error.code())) throw error
                discardLocalSession(current.id)
                return 0
            }
            status.toAuthorityDecision(current, deviceId)
        } else {
            val response = try {
                api.startTrainLocationSharing(
                    rideId = current.rideId,
                    request = TrainLocationSessionStartRequest(
                        sessionId = current.id,
                        deviceId = deviceId,
                        startedAt = current.startedAt,
                    ),
                )
            } catch (error: HttpException) {
                // Unlike the other calls, every 4xx on start discards the session, not only the
                // codes counted as terminal.
                if (error.code() !in 400..499) throw error
                discardLocalSession(current.id)
                if (internal) throw error
                return 0
            }
            val started = trainLocationAuthorityDecision(
                localSessionId = current.id,
                localRideId = current.rideId,
                expectedDeviceId = deviceId,
                serverSession = response,
                sharingAllowedFrom = response.sharingAllowedFrom,
                sharingAllowedUntil = response.sharingAllowedUntil,
                serverNow = response.serverNow,
            )
            // Start replies with an invalid window or another session fail before the session is
            // marked started, so the session stays unconfirmed locally.
            if (started.state == TrainLocationAuthorityState.INVALID_SERVER_WINDOW) {
                error("Server vrátil neplatné provozní okno sdílení polohy.")
            }
            if (
                started.state != TrainLocationAuthorityState.AUTHORIZED &&
                started.state != TrainLocationAuthorityState.OUTSIDE_SERVER_WINDOW
            ) {
                error("Server vrátil jinou relaci sdílení polohy.")
            }
            dao.markTrainLocationSessionStarted(current.id)
            current = current.copy(startSynced = true)
            synced++
            started
        }
        // From here decision is either the status result or the accepted start result.
        when (decision.state) {
            TrainLocationAuthorityState.NO_SERVER_SESSION,
            TrainLocationAuthorityState.SERVER_SESSION_MISMATCH,
            TrainLocationAuthorityState.TERMINAL_HTTP_DENIAL,
            TrainLocationAuthorityState.NO_LOCAL_SESSION -> {
                discardLocalSession(current.id)
                return synced
            }
            TrainLocationAuthorityState.INVALID_SERVER_WINDOW -> {
                // The end time is written only once; an already ended session keeps its original
                // time and reason.
                if (current.endedAt == null) {
                    val endedAt = Instant.now().toString()
                    dao.endTrainLocationSession(current.id, endedAt, "user")
                    current = current.copy(endedAt = endedAt, endReason = "user")
                }
                scheduleSync()
                // Throws after ending locally, so this pass uploads neither samples nor the stop;
                // the scheduled sync retries.
                error("Server vrátil neplatné provozní okno sdílení polohy.")
            }
            // Outside the window the session is ended but sync goes on, so samples inside the
            // window and the stop are still uploaded.
            TrainLocationAuthorityState.OUTSIDE_SERVER_WINDOW -> {
                if (current.endedAt == null) {
                    val endedAt = Instant.now().toString()
                    dao.endTrainLocationSession(current.id, endedAt, "user")
                    current = current.copy(endedAt = endedAt, endReason = "user")
                }
            }
            TrainLocationAuthorityState.AUTHORIZED -> Unit
        }
        // The query is repeated until it comes back empty; rejected samples are deleted first, so
        // `continue` cannot see the same ones again.
        while (true) {
            val pending = dao.pendingTrainPositionSamples(current.id)
            if (pending.isEmpty()) break
            val allowed = pending.filter { decision.allowsRecordedAt(it.recordedAt) }
            // Samples recorded outside the allowed window are dropped without upload.
            val rejectedIds = pending.asSequence()
                .filterNot { decision.allowsRecordedAt(it.recordedAt) }
                .map { it.id }
                .toList()
            if (rejectedIds.isNotEmpty()) {
                dao.deleteTrainPositionSamples(rejectedIds)
            }
            if (allowed.isEmpty()) continue
            val response = try {
                api.uploadTrainPositionSamples(
                    current.rideId,
                    current.id,
                    TrainPositionBatchRequest(allowed.map { it.toRequest() }),
                )
            } catch (error: HttpException) {
                if (!isTerminalTrainLocationHttpCode(error.code())) throw error
                discardLocalSession(current.id)
                return synced
            }
            val confirmedIds = terminalTrainPositionSampleIds(response)
            // Unless every allowed sample is confirmed, this throws before deleting anything, so
            // the whole batch stays queued and is resent later.
            if (confirmedIds.size != allowed.size) {
                error("Server nepotvrdil všechny odeslané body polohy.")
            }
            dao.deleteTrainPositionSamples(confirmedIds)
            synced += confirmedIds.size
        }
        if (current.endedAt != null && !current.stopSynced) {
            // The stop is sent only after the queue is empty, so the server never gets samples
            // after the stop.
            if (dao.pendingTrainPositionSampleCount(current.id) != 0) return synced
            val response = try {
                api.stopTrainLocationSharing(
                    current.rideId,
                    current.id,
                    TrainLocationSessionStopRequest(current.endedAt, current.endReason.ifBlank { "user" }),
                )
            } catch (error: HttpException) {
                if (!isTerminalTrainLocationHttpCode(error.code())) throw error
                discardLocalSession(current.id)
                return synced
            }
            // The reply must echo this session's id and report it inactive before stopSynced is
            // set.
            if (response.id != current.id || response.isActive) {
                error("Server nepotvrdil ukončení sdílení polohy.")
            }
            dao.markTrainLocationSessionStopped(current.id)
            synced++
        }
        return synced
    }

    private suspend fun registeredDeviceId(): String {
        // Registration is attempted at most once per call; if the id is still null afterwards,
        // this throws.
        if (session.deviceId == null) ensureDeviceRegistered()
        return session.deviceId ?: error("Zařízení není registrováno.")
    }

    /**
     * Maps a status reply onto the shared decision function, using this device id and the server's
     * active session, window and clock.
     */
    private fun TrainLocationSharingStatusDto.toAuthorityDecision(
        session: TrainLocationSessionEntity,
        localDeviceToken: String,
    ): TrainLocationAuthorityDecision = trainLocationAuthorityDecision(
        localSessionId = session.id,
        localRideId = session.rideId,
        expectedDeviceId = localDeviceToken,
        serverSession = activeSession,
        sharingAllowedFrom = sharingAllowedFrom,
        sharingAllowedUntil = sharingAllowedUntil,
        serverNow = serverNow,
    )

    /**
     * Only the INVALID_SERVER_WINDOW, TERMINAL_HTTP_DENIAL and OUTSIDE_SERVER_WINDOW states get
     * their own message; every other state falls back to a general message.
     */
    private fun startFailureMessage(decision: TrainLocationAuthorityDecision): String =
        when (decision.state) {
            TrainLocationAuthorityState.INVALID_SERVER_WINDOW ->
                "Server nevrátil platné provozní okno sdílení polohy."
            TrainLocationAuthorityState.TERMINAL_HTTP_DENIAL ->
                "Server už této relaci nepovoluje sdílení polohy."
            TrainLocationAuthorityState.OUTSIDE_SERVER_WINDOW ->
                "Sdílení polohy je mimo serverem povolené provozní okno této jízdy."
            else -> "Server nepotvrdil aktivní relaci sdílení polohy."
        }

    /**
     * Passed straight to the API, without the device check, the lock or any local storage.
     */
    suspend fun mapPayload(rideId: Long) = api.trainLocationMap(rideId)
}
