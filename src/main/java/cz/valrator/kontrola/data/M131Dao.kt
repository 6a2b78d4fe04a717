/*
 * Room data access for offline ticket checking, covering rides, their tickets, validation targets
 * and per-ticket entitlements, queued scans, segment tombstones, organizations, interests, member
 * notifications and train location sessions with their position samples. Most members are single
 * generated queries; the @Transaction methods combine them so that several reads and writes commit
 * or roll back together. A ride catalog is merged by mergeRideCatalog, which keeps locally held
 * offline fields, and a full ride bundle is swapped in by replaceRideBundle only after revision,
 * queue and tombstone checks pass. Scans consume entitlement uses through enqueueTargetConsumption
 * and are later settled by acknowledgeSegmentScan, synced, rollbackTargetConsumption or
 * reconcileTargetConsumption. Train sessions move through mirrorState values, their samples are
 * read in batches and deleted by id, and stopped synced sessions with no samples left are purged.
 */
package cz.valrator.kontrola.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

@Dao
interface M131Dao {
    /**
     * As a Room Flow this re-emits the whole ordered list whenever the rides table changes;
     * ridesNow gives the same order as a one-shot read.
     */
    @Query("SELECT * FROM rides ORDER BY scheduledStart")
    fun rides(): Flow<List<RideEntity>>

    @Query("SELECT * FROM rides ORDER BY scheduledStart")
    suspend fun ridesNow(): List<RideEntity>

    /**
     * Returns null when no ride has that id; replaceRideBundle and mergeRideCatalog treat null as
     * a ride with no local state.
     */
    @Query("SELECT * FROM rides WHERE id = :rideId")
    suspend fun rideById(rideId: Long): RideEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putRides(rides: List<RideEntity>)

    @Query("DELETE FROM rides")
    suspend fun clearRides()

    /**
     * These three per-ride deletes are used only by replaceRideBundle, which runs them before
     * inserting the new bundle.
     */
    @Query("DELETE FROM tickets WHERE rideId = :rideId")
    suspend fun deleteTicketsForRide(rideId: Long)

    @Query("DELETE FROM ticket_entitlements WHERE rideId = :rideId")
    suspend fun deleteEntitlementsForRide(rideId: Long)

    @Query("DELETE FROM validation_targets WHERE rideId = :rideId")
    suspend fun deleteValidationTargetsForRide(rideId: Long)

    /**
     * Ordering by stableTargetId keeps the emitted list order stable across reloads.
     */
    @Query("SELECT * FROM validation_targets WHERE rideId = :rideId ORDER BY stableTargetId")
    fun validationTargetsForRide(rideId: Long): Flow<List<FareValidationTargetEntity>>

    @Query(
        "SELECT * FROM validation_targets WHERE rideId = :rideId AND stableTargetId = :validationTargetId LIMIT 1",
    )
    /**
     * LIMIT 1 yields the first matching row or null.
     */
    suspend fun validationTarget(rideId: Long, validationTargetId: String): FareValidationTargetEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putValidationTargets(targets: List<FareValidationTargetEntity>)

    @Query(
        "SELECT * FROM ticket_entitlements WHERE ticketId = :ticketId AND validationTargetId = :validationTargetId LIMIT 1",
    )
    /**
     * A null result means the ticket has no entitlement for that target, which makes
     * enqueueTargetConsumption return false and rollback or reconcile do nothing.
     */
    suspend fun entitlementForTarget(ticketId: String, validationTargetId: String): TicketEntitlementEntity?

    @Query("SELECT * FROM ticket_entitlements WHERE ticketId = :ticketId")
    suspend fun entitlementsForTicket(ticketId: String): List<TicketEntitlementEntity>

    /**
     * REPLACE overwrites any row with the same primary key, which is how the transactional methods
     * write back an entitlement copy with changed use counts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putTicketEntitlements(entitlements: List<TicketEntitlementEntity>)

    /**
     * Returns null when the ticket has no stored tombstone; replaceRideBundle then skips the
     * immutability comparison for it.
     */
    @Query("SELECT * FROM segment_ticket_tombstones WHERE ticketId = :ticketId")
    suspend fun segmentTombstone(ticketId: String): SegmentTicketTombstoneEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putSegmentTombstones(tombstones: List<SegmentTicketTombstoneEntity>)

    /**
     * Used as a completeness check by replaceRideBundle and to validate cached downloads in
     * mergeRideCatalog.
     */
    @Query("SELECT COUNT(*) FROM tickets WHERE rideId = :rideId")
    suspend fun ticketCountForRide(rideId: Long): Int

    /**
     * Both lookups are scoped to the ride, so a matching ticket stored under another ride is not
     * found.
     */
    @Query("SELECT * FROM tickets WHERE rideId = :rideId AND qrPayload = :qr LIMIT 1")
    suspend fun findTicketByQr(rideId: Long, qr: String): TicketEntity?

    @Query("SELECT * FROM tickets WHERE rideId = :rideId AND backupCode = :backupCode LIMIT 1")
    suspend fun findTicketByBackupCode(rideId: Long, backupCode: String): TicketEntity?

    @Query("SELECT * FROM tickets WHERE id = :ticketId LIMIT 1")
    suspend fun ticketById(ticketId: String): TicketEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putTickets(tickets: List<TicketEntity>)

    // Uloží ověřenou jízdenku jen pokud ještě není známá a doplní chybějící oprávnění.
    @Transaction
    suspend fun putVerifiedTicket(ticket: TicketEntity, entitlements: List<TicketEntitlementEntity>): TicketEntity {
        // An already stored ticket is never overwritten here, so its local status and timestamps
        // survive a repeated verification.
        val existing = ticketById(ticket.id)
        if (existing == null) {
            putTickets(listOf(ticket))
        }
        // Each entitlement is checked on its own: with two incoming entitlements where one target
        // already exists, only the other is inserted and the stored one keeps its consumedUses.
        val missing = entitlements.filter { entitlementForTarget(it.ticketId, it.validationTargetId) == null }
        if (missing.isNotEmpty()) {
            putTicketEntitlements(missing)
        }
        // The returned object carries the incoming rideId, while the stored row is left as it was.
        return (existing ?: ticket).copy(rideId = ticket.rideId)
    }

    @Query("DELETE FROM tickets")
    suspend fun clearTickets()

    @Query("DELETE FROM train_position_samples")
    suspend fun clearTrainPositionSamples()

    @Query("DELETE FROM train_location_sessions")
    suspend fun clearTrainLocationSessions()

    /**
     * REPLACE keyed by the scan's id means enqueueing the same scan id twice leaves one row
     * holding the later values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun enqueue(scan: PendingScan)

    /**
     * Oldest scan first, by scannedAt.
     */
    @Query("SELECT * FROM pending_scans ORDER BY scannedAt")
    suspend fun pending(): List<PendingScan>

    @Query("SELECT * FROM pending_scans WHERE id = :scanId LIMIT 1")
    suspend fun pendingScanById(scanId: String): PendingScan?

    @Query(
        "SELECT * FROM pending_scans WHERE ticketId = :ticketId AND validationTargetId = :validationTargetId " +
            "AND mode = 'consume' LIMIT 1",
    )
    /**
     * With a null validationTargetId the SQL equality is never true, so the result is null; only
     * scans in mode 'consume' count.
     */
    suspend fun localConsumption(ticketId: String, validationTargetId: String?): PendingScan?

    @Query("SELECT * FROM pending_scans WHERE mode = 'conflict' ORDER BY scannedAt DESC")
    fun conflicts(): Flow<List<PendingScan>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putConflict(scan: PendingScan)

    /**
     * Marks as 'conflict' every ticket that has any pending scan with resultSynced = 0, whatever
     * that scan's mode.
     */
    @Query(
        "UPDATE tickets SET status = 'conflict' " +
            "WHERE id IN (SELECT ticketId FROM pending_scans WHERE resultSynced = 0)",
    )
    suspend fun acknowledgeAllConflicts()

    @Query("UPDATE tickets SET status = 'conflict' WHERE id = :ticketId")
    suspend fun acknowledgeConflict(ticketId: String)

    /**
     * The IS NULL guard keeps the first acknowledgment time; later calls for the same ride change
     * nothing.
     */
    @Query("UPDATE rides SET queueAcknowledgedAt = :acknowledgedAt WHERE id = :rideId AND queueAcknowledgedAt IS NULL")
    suspend fun queueAcknowledged(rideId: Long, acknowledgedAt: Long)

    @Query(
        "UPDATE pending_scans SET ticketSynced = 1, resultSynced = 1, serverResult = :result, " +
            "segmentReceipt = :segmentId, hasConflict = :hasConflict WHERE id = :scanId",
    )
    /**
     * Sets both sync flags together with the server result, the segment receipt id and the
     * conflict flag in one update.
     */
    suspend fun segmentSynced(scanId: String, result: String, segmentId: String, hasConflict: Boolean)

    @Transaction
    suspend fun acknowledgeSegmentScan(scan: PendingScan, scanResult: ScanResult, segmentId: String, acknowledgedAt: Long) {
        // hasConflict is true exactly when the server result carries a conflictId; running both
        // updates in one transaction keeps the scan flags and the ride acknowledgment consistent.
        segmentSynced(scan.id, scanResult.result, segmentId, scanResult.conflictId != null)
        queueAcknowledged(scan.rideId, acknowledgedAt)
    }

    @Query("DELETE FROM pending_scans WHERE id = :scanId")
    suspend fun deletePendingScan(scanId: String)

    /**
     * COALESCE keeps the previous lastVerifiedAt when checkedAt is null, which is the default.
     */
    @Query("UPDATE tickets SET status = :status, lastVerifiedAt = COALESCE(:checkedAt, lastVerifiedAt) WHERE id = :ticketId")
    suspend fun updateTicket(ticketId: String, status: String, checkedAt: String? = null)

    @Transaction
    suspend fun enqueueTargetConsumption(scan: PendingScan): Boolean {
        // Returns false without writing when the scan has no ticket or target, the entitlement is
        // missing, or its uses are exhausted.
        val ticketId = scan.ticketId ?: return false
        val targetId = scan.validationTargetId ?: return false
        val entitlement = entitlementForTarget(ticketId, targetId) ?: return false
        // Example: allowedUses 2 and consumedUses 2 refuses the scan; consumedUses 1 queues it and
        // stores 2.
        if (entitlement.consumedUses >= entitlement.allowedUses) return false
        // Queueing the scan and incrementing the use count share one transaction, so a counted use
        // always has its queued scan.
        enqueue(scan)
        putTicketEntitlements(
            listOf(
                entitlement.copy(
                    consumedUses = entitlement.consumedUses + 1,
                    lastCheckedAt = scan.scannedAt,
                ),
            ),
        )
        return true
    }

    @Transaction
    suspend fun rollbackTargetConsumption(ticketId: String, validationTargetId: String) {
        // Without an entitlement nothing changes, not even the ticket status.
        val entitlement = entitlementForTarget(ticketId, validationTargetId) ?: return
        // The decrement stops at zero, but the ticket is reset to 'valid' even when no use was
        // taken back.
        if (entitlement.consumedUses > 0) {
            putTicketEntitlements(listOf(entitlement.copy(consumedUses = entitlement.consumedUses - 1)))
        }
        updateTicket(ticketId, "valid", null)
    }

    @Transaction
    suspend fun reconcileTargetConsumption(
        ticketId: String,
        validationTargetId: String,
        allowedUses: Int,
        consumedUses: Int,
        lastCheckedAt: String,
        status: String?,
        checkedAt: String?,
    ) {
        // Server counts are written over the local entitlement; a missing entitlement makes the
        // call a no-op.
        val entitlement = entitlementForTarget(ticketId, validationTargetId) ?: return
        // The whole pending queue is read and filtered in memory for a 'consume' scan of this
        // ticket and target.
        val hasPendingConsume = pending().any {
            it.ticketId == ticketId &&
                it.validationTargetId == validationTargetId &&
                it.mode == "consume"
        }
        putTicketEntitlements(
            listOf(
                entitlement.copy(
                    allowedUses = allowedUses,
                    consumedUses = if (hasPendingConsume) {
                        // A still-queued local use is not lost to an older server count: local 2
                        // and server 1 stores 2, while with no pending scan the server's 1 is
                        // stored.
                        maxOf(entitlement.consumedUses, consumedUses)
                    } else {
                        consumedUses
                    },
                    lastCheckedAt = if (hasPendingConsume) {
                        // While a local consume is pending, the local check time wins unless it is
                        // null; allowedUses always takes the server value.
                        entitlement.lastCheckedAt ?: lastCheckedAt
                    } else {
                        lastCheckedAt
                    },
                ),
            ),
        )
        // A null status leaves the ticket row untouched.
        if (status != null) {
            updateTicket(ticketId, status, checkedAt)
        }
    }

    /**
     * Marks a scan as synced and stores the server result without touching segment fields.
     */
    @Query("UPDATE pending_scans SET ticketSynced = 1, resultSynced = 1, serverResult = :result WHERE id = :scanId")
    suspend fun synced(scanId: String, result: String)

    /**
     * usedAt and lastVerifiedAt receive the same value.
     */
    @Query("UPDATE tickets SET status = 'used', usedAt = :usedAt, lastVerifiedAt = :usedAt WHERE id = :ticketId")
    suspend fun markUsed(ticketId: String, usedAt: String)

    @Query("SELECT * FROM organizations ORDER BY name")
    fun organizations(): Flow<List<OrganizationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putOrganizations(organizations: List<OrganizationEntity>)

    @Query("DELETE FROM organizations")
    suspend fun clearOrganizations()

    @Query("SELECT * FROM interests ORDER BY pinned DESC, title")
    fun interests(): Flow<List<InterestEntity>>

    /**
     * Newest first, remoteId breaks ties, and only the latest 100 are emitted.
     */
    @Query("SELECT * FROM member_notifications ORDER BY createdAtUnix DESC, remoteId DESC LIMIT 100")
    fun memberNotifications(): Flow<List<MemberNotificationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putInterest(interest: InterestEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putInterests(interests: List<InterestEntity>)

    /**
     * Returns the subset of the given ids already stored; ids not returned are absent from the
     * table.
     */
    @Query("SELECT remoteId FROM interests WHERE remoteId IN (:ids)")
    suspend fun existingInterestIds(ids: List<String>): List<String>

    @Query("SELECT remoteId FROM member_notifications WHERE remoteId IN (:ids)")
    suspend fun existingMemberNotificationIds(ids: List<String>): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putMemberNotifications(notifications: List<MemberNotificationEntity>)

    /**
     * Marking read also clears the pending flag.
     */
    @Query("UPDATE member_notifications SET readAt = :readAt, pending = 0 WHERE remoteId = :notificationId")
    suspend fun markMemberNotificationRead(notificationId: String, readAt: String?)

    @Query("DELETE FROM member_notifications")
    suspend fun clearMemberNotifications()

    @Query("DELETE FROM interests")
    suspend fun clearInterests()

    @Query("DELETE FROM pending_scans")
    suspend fun clearScans()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putTrainLocationSession(session: TrainLocationSessionEntity)

    /**
     * Open means stoppedAt is null; if several sessions are open, only the most recently started
     * one is returned.
     */
    @Query("SELECT * FROM train_location_sessions WHERE stoppedAt IS NULL ORDER BY startedAt DESC LIMIT 1")
    fun activeTrainLocationSession(): Flow<TrainLocationSessionEntity?>

    @Query("SELECT * FROM train_location_sessions WHERE stoppedAt IS NULL ORDER BY startedAt DESC LIMIT 1")
    suspend fun activeTrainLocationSessionNow(): TrainLocationSessionEntity?

    @Query("SELECT * FROM train_location_sessions WHERE mirrorState = 'started' ORDER BY startedAt")
    suspend fun trainLocationSessionsForSync(): List<TrainLocationSessionEntity>

    /**
     * serverSessionId is set to the local id itself, and any stored error is cleared.
     */
    @Query(
        "UPDATE train_location_sessions " +
            "SET mirrorState = 'synced', serverSessionId = :sessionId, mirrorError = NULL " +
            "WHERE id = :sessionId",
    )
    suspend fun markTrainLocationSessionStarted(sessionId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun enqueueTrainPositionSample(sample: PendingTrainPositionSample)

    @Query("SELECT COUNT(*) FROM train_position_samples WHERE sessionId = :sessionId")
    suspend fun pendingTrainPositionSampleCount(sessionId: String): Int

    /**
     * Counts samples whose session is missing, failed, in 'started' state (running or stopped) or
     * 'synced' and stopped; samples of a running 'synced' session or a session in 'stopped' state
     * are not counted.
     */
    @Query(
        "SELECT COUNT(*) FROM train_position_samples samples " +
            "LEFT JOIN train_location_sessions sessions ON sessions.id = samples.sessionId " +
            "WHERE sessions.id IS NULL OR sessions.mirrorState = 'failed' " +
            "OR (sessions.mirrorState = 'started' AND sessions.stoppedAt IS NULL) " +
            "OR (sessions.mirrorState = 'started' AND sessions.stoppedAt IS NOT NULL) " +
            "OR (sessions.mirrorState = 'synced' AND sessions.stoppedAt IS NOT NULL)",
    )
    suspend fun pendingTrainLocationWorkCount(): Int

    @Query(
        "SELECT * FROM train_position_samples WHERE sessionId = :sessionId " +
            "ORDER BY capturedAt ASC, id ASC LIMIT :limit",
    )
    /**
     * Batches are oldest first with id as tie-break, 100 rows by default.
     */
    suspend fun pendingTrainPositionSamples(sessionId: String, limit: Int = 100): List<PendingTrainPositionSample>

    @Query("DELETE FROM train_position_samples WHERE id IN (:ids)")
    suspend fun deleteTrainPositionSamples(ids: List<String>)

    @Query("UPDATE train_location_sessions SET mirrorState = 'stopped', mirrorError = NULL WHERE id = :sessionId")
    suspend fun markTrainLocationSessionStopped(sessionId: String)

    @Query(
        "UPDATE train_location_sessions " +
            "SET stoppedAt = :stoppedAt, endedLastSampleAt = :lastSampleAt WHERE id = :sessionId",
    )
    /**
     * Returns the number of updated rows, so 0 means no session has that id.
     */
    suspend fun endTrainLocationSession(sessionId: String, stoppedAt: String, lastSampleAt: String): Int

    /**
     * Only a session that has not been stopped can be deleted this way.
     */
    @Query("DELETE FROM train_location_sessions WHERE id = :sessionId AND stoppedAt IS NULL")
    suspend fun deleteTrainLocationSession(sessionId: String)

    @Query("DELETE FROM train_position_samples WHERE sessionId = :sessionId")
    suspend fun deleteTrainPositionSamplesForSession(sessionId: String)

    /**
     * Removes stopped, synced sessions once none of their samples remain.
     */
    @Query(
        "DELETE FROM train_location_sessions WHERE mirrorState = 'synced' AND stoppedAt IS NOT NULL " +
            "AND id NOT IN (SELECT sessionId FROM train_position_samples)",
    )
    suspend fun cleanSynchronizedTrainLocationSessions()

    @Transaction
    suspend fun replaceRideBundle(
        ride: RideEntity,
        tickets: List<TicketEntity>,
        validationTargets: List<FareValidationTargetEntity>,
        entitlements: List<TicketEntitlementEntity>,
        tombstones: List<SegmentTicketTombstoneEntity> = emptyList(),
    ) {
        val current = rideById(ride.id)
        // Rejects an older segment snapshot unless no ride is stored or its revision is 0: stored
        // 5 with incoming 4 throws, and the exception rolls back the transaction.
        check(current == null || current.segmentRevision == 0L || ride.segmentRevision >= current.segmentRevision) {
            "Starší odpověď nesmí přepsat novější úsekový kontrolní snímek."
        }
        // Both the current and the legacy scan queues must be empty, since replacing tickets and
        // entitlements would drop the local state those scans refer to.
        check(pending().isEmpty() && legacyPending().isEmpty()) { "Čekající důkazy kontrol musí být potvrzeny před nahrazením kopie." }
        // Each already stored tombstone is compared with the incoming one before REPLACE writes.
        // The comparison throws if an existing payload would differ from the new one, so the
        // transaction rolls back and nothing is stored.
        for (tombstone in tombstones) {
            // The payloads are compared as parsed JSON trees rather than raw strings, so
            // formatting differences alone do not fail the check.
            val stored = segmentTombstone(tombstone.ticketId) ?: continue
            check(
                Gson().fromJson(stored.payloadJson, JsonObject::class.java) ==
                    Gson().fromJson(tombstone.payloadJson, JsonObject::class.java),
            ) { "Uloženou revokaci původní jízdenky nelze změnit." }
        }
        // Tombstones are written before the ride data and are not deleted per ride, so they
        // outlive bundle replacement.
        putSegmentTombstones(tombstones)
        putRides(listOf(ride))
        // Child rows are cleared before the new lists are inserted, so rows absent from the new
        // bundle do not remain.
        deleteEntitlementsForRide(ride.id)
        deleteValidationTargetsForRide(ride.id)
        deleteTicketsForRide(ride.id)
        if (tickets.isNotEmpty()) putTickets(tickets)
        if (validationTargets.isNotEmpty()) putValidationTargets(validationTargets)
        if (entitlements.isNotEmpty()) putTicketEntitlements(entitlements)
        // If incoming tickets repeat an id or carry another rideId, the stored count differs from
        // tickets.size and the whole replacement rolls back.
        check(ticketCountForRide(ride.id) == tickets.size) { "Offline balík jízdy se nepodařilo uložit celý." }
    }

    /**
     * These legacy accessors are checked by replaceRideBundle and can be marked synced or cleared.
     */
    @Suppress("DEPRECATION")
    @Query("SELECT * FROM legacy_pending_check_ins ORDER BY scannedAt")
    suspend fun legacyPending(): List<LegacyPendingCheckIn>

    @Suppress("DEPRECATION")
    @Query("UPDATE legacy_pending_check_ins SET synced = 1, serverResult = :result WHERE scanId = :scanId")
    suspend fun legacySynced(scanId: String, result: String)

    @Suppress("DEPRECATION")
    @Query("DELETE FROM legacy_pending_check_ins")
    suspend fun clearLegacyScans()

    @Transaction
    suspend fun mergeRideCatalog(rides: List<RideEntity>): List<RideEntity> {
        val merged = rides.map { ride ->
            val current = rideById(ride.id)
            // A non-blank segment replica keeps the local ticketCount regardless of what the
            // catalog reports.
            val hasReplica = current?.segmentOfflineJson?.isNotBlank() == true
            // cachedCount is null when the ride is new or was never downloaded (downloadedAt 0),
            // and null never equals the catalog count.
            val cachedCount = current?.takeIf { it.downloadedAt > 0 }?.let { ticketCountForRide(ride.id) }
            // Example: 40 cached tickets against a catalog count of 42 resets downloadedAt to 0;
            // requireNotNull cannot fail because valid implies a stored ride.
            val valid = hasReplica || cachedCount == ride.ticketCount
            // Stažená offline kopie zůstane platná jen s úsekovou replikou nebo se shodným počtem jízdenek.
            ride.copy(
                ticketCount = if (hasReplica) requireNotNull(current).ticketCount else ride.ticketCount,
                downloadedAt = if (valid) requireNotNull(current).downloadedAt else 0L,
                offlineTicketTrustJson = current?.offlineTicketTrustJson ?: "{}",
                segmentOfflineJson = current?.segmentOfflineJson ?: "",
                segmentRevision = current?.segmentRevision ?: 0L,
                serverGeneratedAt = current?.serverGeneratedAt,
                queueAcknowledgedAt = current?.queueAcknowledgedAt,
                bundleReceivedAt = current?.bundleReceivedAt,
            )
        }
        // Only rides in the input are written, and rides missing from it stay stored; the merged
        // list keeps the input order.
        putRides(merged)
        return merged
    }
}
