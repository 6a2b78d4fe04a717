/*
 * Keeps a local copy of each ride's tickets, validation targets and entitlements, and judges
 * scanned codes against it before asking the server. Every inspection or consumption is first
 * written as a PendingScan and then sent; an I/O failure leaves it queued and calls scheduleSync,
 * so a later syncPending can send it. download only replaces a stored ride once the queue is
 * empty, and syncPending only acknowledges a batch when the server answers exactly the ids it was
 * sent. Rides with segment data also attach a segment proof to each queued scan, and such a scan
 * is acknowledged only when the server returns a matching durable receipt.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.IOException
import java.time.Instant
import java.util.Locale
import java.util.UUID
import retrofit2.HttpException

/**
 * deviceIdProvider returns null until the device is registered. ensureDeviceRegistered is awaited
 * before ids are read, and scheduleSync is called whenever a queued scan could not be sent right
 * away.
 */
class OfflineTicketRepository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val deviceIdProvider: () -> String?,
    private val scheduleSync: () -> Unit,
    private val ensureDeviceRegistered: suspend () -> Unit,
) {
    /**
     * One Gson instance serves every JSON job here: snapshot and proof columns, segment documents
     * and server error bodies.
     */
    private val gson = Gson()
    /**
     * Matches a whole compact code: the prefix, a lowercase UUID captured as group 1, a positive
     * integer with no leading zero, and 24 lowercase hex digits. A code with "03" in the number
     * part or uppercase hex does not match, so no ticket id is taken from it.
     */
    private val compactQrPattern = Regex(
        "M131:([a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}):[1-9][0-9]*:[a-f0-9]{24}"
    )

    /**
     * Returns the stored id when there is one. Otherwise it registers once and reads the id again,
     * and throws IllegalStateException if it is still missing.
     */
    private suspend fun registeredDeviceId(): String =
        deviceIdProvider() ?: run {
            ensureDeviceRegistered()
            deviceIdProvider() ?: error("Zařízení se nepodařilo registrovat")
        }

    suspend fun download(rideId: Long): RideEntity {
        // A bundle is never fetched while scans are queued. One syncPending attempt is made, and
        // if anything is still queued afterwards, check throws IllegalStateException.
        if (dao.pending().isNotEmpty() || dao.legacyPending().isNotEmpty()) syncPending()
        check(dao.pending().isEmpty() && dao.legacyPending().isEmpty()) { "Nejprve je třeba dokončit synchronizaci kontrol jízdenek." }
        ensureDeviceRegistered()
        val deviceId = registeredDeviceId()
        // When the bundle lists validation targets, entitlements pointing at unlisted targets are
        // dropped. For example, with targets {A} and entitlements for A and B, only A's is kept.
        // With no targets listed, the entitlements are kept as received.
        val bundle = api.bundle(rideId, 1, deviceId).run {
            val targetIds = validationTargets.orEmpty().mapTo(mutableSetOf()) { it.id }
            if (targetIds.isEmpty()) this else copy(entitlements = entitlements?.filter { it.validationTargetId in targetIds })
        }
        // Both validations run before any DAO write, so an exception from either leaves the stored
        // ride untouched.
        validateOfflineBundle(rideId, bundle)
        val segmentDocument = validateSegmentOfflineBundle(bundle, deviceId)
        val existing = dao.rideById(rideId)
        // A bundle without segment data counts as revision 0.
        val segmentRevision = segmentDocument?.get("revision")?.asLong ?: 0L
        // A stored ride with a newer segment revision wins. With 7 stored and 5 received, the
        // stored ride is returned and nothing is written. Equal revisions are overwritten.
        if (existing != null && existing.segmentRevision > segmentRevision) return existing
        // An unparsable timestamp is dropped; a valid one is stored as received.
        val normalizedGeneratedAt = bundle.generatedAt?.takeIf { runCatching { Instant.parse(it) }.isSuccess }
        // queueAcknowledgedAt is carried over from the stored ride; the other fields come from the
        // new bundle.
        val ride = bundle.ride.toEntity(System.currentTimeMillis()).copy(
            offlineTicketTrustJson = gson.toJson(bundle.offlineTicketTrust),
            segmentOfflineJson = segmentDocument?.let { gson.toJson(it) }.orEmpty(),
            segmentRevision = segmentRevision,
            serverGeneratedAt = normalizedGeneratedAt,
            queueAcknowledgedAt = existing?.queueAcknowledgedAt,
            bundleReceivedAt = System.currentTimeMillis(),
        )
        // Replaces the ride with its tickets, targets, entitlements and tombstones in one DAO
        // call. Entitlement rows take the requested rideId rather than a ride id from the bundle.
        dao.replaceRideBundle(
            ride,
            bundle.tickets.map { TicketEntity(it.id, it.rideId, it.backupCode, it.qrPayload, it.ticketType, it.status, it.usedAt, it.isTest, it.reservationSurname, it.reservationSummary, it.reservationTotalTickets) },
            bundle.validationTargets.orEmpty().map { target -> FareValidationTargetEntity(target.id, target.rideId, target.kind, target.occurrenceRouteId, target.fromPosition, target.toPosition, target.serviceOfferId, target.label, gson.toJson(target.snapshot)) },
            bundle.entitlements.orEmpty().map { entitlement -> TicketEntitlementEntity(entitlement.id, rideId, entitlement.ticketId, entitlement.validationTargetId, entitlement.allowedUses, entitlement.consumedUses, entitlement.lastCheckedAt, gson.toJson(entitlement.snapshot)) },
            segmentDocument?.getAsJsonArray("ticket_tombstones")?.map {
                // Each tombstone is keyed by its ticket_id, and the whole element is kept as JSON.
                SegmentTicketTombstoneEntity(it.asJsonObject.get("ticket_id").asString, gson.toJson(it))
            }.orEmpty(),
        )
        // Returns the entity that was built, not a re-read from the DAO.
        return ride
    }

    suspend fun refreshConflicts() {
        // Does nothing until the device has an id.
        val deviceId = deviceIdProvider() ?: return
        val conflicts = api.conflicts()
        // All stored conflicts are marked acknowledged first. Then each conflict in this response
        // is written again, and a reused scan is written with conflictAcknowledged = false.
        dao.acknowledgeAllConflicts()
        conflicts.forEach { conflict ->
            val existing = dao.pendingScanById(conflict.id)
            // Reuses a queued scan with the same id when one exists. Otherwise it creates a synced
            // CONSUME record, using ride 0 when the conflict carries no ride.
            dao.putConflict(existing?.copy(synced = true, conflictAcknowledged = false, serverConflict = true) ?: PendingScan(
                conflict.id, deviceId, conflict.rideId ?: 0L, conflict.ticketId, conflict.backupCode,
                conflict.scannedAt, ScanMode.CONSUME.apiValue, conflict.validationTargetId, synced = true,
                serverResult = "conflict", serverConflict = true,
            ))
            // Tickets carried in a segment snapshot keep their status from that snapshot.
            val inSegmentSnapshot = dao.ridesNow().any { ride ->
                segmentSnapshot(ride)?.getAsJsonArray("tickets")
                    ?.any { it.asJsonObject.get("ticket_id").asString == conflict.ticketId } == true
            }
            // Only conflicts without a validation target mark the ticket row used, and only if no
            // segment snapshot lists that ticket.
            if (conflict.validationTargetId == null && !inSegmentSnapshot) {
                dao.updateTicket(conflict.ticketId, "used", conflict.firstUsedAt)
            }
        }
    }

    suspend fun acknowledgeConflict(id: String) {
        // The server is told first; if that call throws, the local conflict stays unacknowledged.
        api.acknowledgeConflict(id)
        dao.acknowledgeConflict(id)
    }

    suspend fun scan(ride: RideEntity, code: String, mode: ScanMode, targetId: String? = null, entitlementId: String? = null): ScanOutcome {
        // Station-service targets skip the local preview and go straight to the server.
        if (targetId != null && isStationServiceTarget(ride.id, targetId)) {
            return scanStationService(ride.id, code, targetId, mode == ScanMode.CONSUME)
        }
        // Prefers the stored ride over the argument, because a download may have replaced it.
        var currentRide = dao.rideById(ride.id) ?: ride
        var local = localPreview(currentRide, code, targetId, mode == ScanMode.CONSUME, entitlementId)
        // On a segment ride an unknown code triggers one fresh download and a second preview.
        // Network or HTTP failures give offline_unverifiable; any other exception from download,
        // such as a non-empty queue, propagates.
        if (currentRide.segmentOfflineJson.isNotBlank() && local.ticketId == null) {
            try {
                currentRide = download(ride.id)
                local = localPreview(currentRide, code, targetId, mode == ScanMode.CONSUME, entitlementId)
            } catch (_: IOException) {
                return local.copy(result = "offline_unverifiable", confirmable = false)
            } catch (_: HttpException) {
                return local.copy(result = "offline_unverifiable", confirmable = false)
            }
        }
        // The user must first pick a leg from segmentLegChoices, so nothing is queued.
        if (local.result == "segment_direction_required") return local.copy(confirmable = false)
        // Segment rides queue nothing for an unknown ticket, or for a revoked one that has no leg.
        if (
            currentRide.segmentOfflineJson.isNotBlank() &&
            (local.ticketId == null || local.result == "revoked" && local.segmentLegId == null)
        ) {
            return local.copy(confirmable = false)
        }
        // Only target_missing or target_not_used for a target this ride knows are still sent to
        // the server. Every other target_ result stops here, for example target_exhausted or
        // target_required.
        val targetKnown = local.result in setOf("target_missing", "target_not_used") && targetId != null &&
            dao.validationTarget(ride.id, targetId) != null
        if (local.result.startsWith("target_") && !targetKnown) return local.copy(confirmable = false)
        // The record is always queued in INSPECT mode, even when the caller asked for CONSUME; the
        // consumption itself happens in confirmConsume.
        val pending = withSegmentProof(PendingScan(UUID.randomUUID().toString(), registeredDeviceId(), ride.id, local.ticketId, local.rawCode,
            Instant.now().toString(), ScanMode.INSPECT.apiValue, targetId), currentRide, local)
        // Queued before the network call, so an I/O failure leaves the record for syncPending.
        dao.enqueue(pending)
        val result = try {
            api.inspect(pending.toRequest(includeSnapshot = false))
        } catch (_: IOException) {
            scheduleSync()
            // Offline, the outcome stays confirmable only when consumption was requested and the
            // local preview allowed it.
            return local.copy(offline = true, confirmable = mode == ScanMode.CONSUME && local.confirmable)
        } catch (e: HttpException) {
            // A segment scan stays queued on any HTTP error, and its result is left pending.
            if (pending.segmentScanJson.isNotBlank()) {
                scheduleSync()
                return local.copy(result = "segment_sync_pending", offline = true, confirmable = false)
            }
            // A recognised offline-sale 503 also keeps the scan queued, and the outcome is
            // reported as neither test nor consumed.
            if (isPendingOfflineSale(e)) {
                scheduleSync()
                return local.copy(
                    result = "terminal_offline_sale_pending", offline = false, isTest = false,
                    confirmable = false, consumed = false,
                )
            }
            // Any other HTTP error removes the queued record and rethrows, so the scan is not
            // retried.
            dao.deletePendingScan(pending.id)
            throw e
        }
        // Only accepted non-segment inspections are cached locally.
        if (result.result == "accepted" && pending.segmentScanJson.isBlank()) cacheConfirmedInspection(currentRide, pending, result)
        acknowledge(pending, result)
        applyServerResult(result, pending.mode)
        // The leg chosen locally is kept on the server outcome, so confirmConsume can check it
        // again.
        return serverScanOutcome(result, local.rawCode, canConfirm = mode == ScanMode.CONSUME)
            .copy(segmentLegId = local.segmentLegId)
    }

    suspend fun confirmConsume(ride: RideEntity, outcome: ScanOutcome): ScanOutcome {
        // Only an outcome marked confirmable that names a ticket can be consumed.
        if (!outcome.confirmable || outcome.ticketId == null) return outcome.copy(confirmable = false)
        val targetId = outcome.validationTargetId
        if (targetId != null && isStationServiceTarget(ride.id, targetId))
            // Passing expectedTicketId makes scanStationService call consume and check that the
            // server's ticket is the same one.
            return scanStationService(ride.id, outcome.rawCode, targetId, expectedTicketId = outcome.ticketId)
        val currentRide = dao.rideById(ride.id) ?: ride
        // The preview is run again with consumption allowed and the leg chosen earlier, because
        // local state may have changed since the scan.
        val freshOutcome = localPreview(
            currentRide,
            outcome.rawCode,
            outcome.validationTargetId,
            allowTargetConsume = true,
            outcome.segmentLegId,
        )
        // On segment rides the fresh preview must still be confirmable and name the same ticket
        // and leg. Otherwise it is returned unconfirmed.
        if (
            currentRide.segmentOfflineJson.isNotBlank() &&
            (!freshOutcome.confirmable ||
                freshOutcome.ticketId != outcome.ticketId ||
                freshOutcome.segmentLegId != outcome.segmentLegId)
        ) {
            return freshOutcome.copy(confirmable = false)
        }
        // The candidate from confirmationCandidate is checked again before anything is written.
        val validatedOutcome = confirmationCandidate(outcome, freshOutcome)
        if (!validatedOutcome.confirmable || validatedOutcome.ticketId == null)
            return validatedOutcome.copy(confirmable = false)
        val deviceId = registeredDeviceId()
        val pending = withSegmentProof(PendingScan(UUID.randomUUID().toString(), deviceId, ride.id, validatedOutcome.ticketId,
            validatedOutcome.rawCode, Instant.now().toString(), ScanMode.CONSUME.apiValue,
            validatedOutcome.validationTargetId), currentRide, validatedOutcome)
        // Without a target, or for a test ticket, the scan is queued and a real ticket is marked
        // used at once.
        if (validatedOutcome.validationTargetId == null || validatedOutcome.isTest) {
            dao.enqueue(pending)
            if (!validatedOutcome.isTest) dao.markUsed(validatedOutcome.ticketId, pending.scannedAt)
        } else if (!dao.enqueueTargetConsumption(pending)) {
            return validatedOutcome.copy(result = "target_exhausted", confirmable = false)
        }
        val result = try {
            api.consume(pending.toRequest(includeSnapshot = false))
        } catch (_: IOException) {
            // Offline, the outcome is reported as consumed only if the preview was accepted; the
            // queued record will be sent later.
            scheduleSync()
            return validatedOutcome.copy(
                offline = true, confirmable = false, consumed = validatedOutcome.result == "accepted",
            )
        } catch (e: HttpException) {
            // As in scan, segment consumptions stay queued on any HTTP error.
            if (pending.segmentScanJson.isNotBlank()) {
                scheduleSync()
                return validatedOutcome.copy(
                    result = "segment_sync_pending", offline = true, confirmable = false,
                    consumed = validatedOutcome.result == "accepted",
                )
            }
            // The server refused the consumption, so the local one is undone.
            if (!validatedOutcome.isTest && validatedOutcome.validationTargetId != null) {
                // Undoes the local step that matches how it was recorded: the target consumption,
                // or the used mark set above. Test tickets had neither.
                dao.rollbackTargetConsumption(validatedOutcome.ticketId, validatedOutcome.validationTargetId)
            } else if (!validatedOutcome.isTest) {
                dao.updateTicket(validatedOutcome.ticketId, "valid", null)
            }
            // Deletes the queued record so syncPending cannot send the refused consumption again.
            dao.deletePendingScan(pending.id)
            throw e
        }
        acknowledge(pending, result)
        applyServerResult(result, pending.mode)
        return serverScanOutcome(result, validatedOutcome.rawCode, false, true)
    }

    suspend fun synchronizeRide(rideId: Long): RideEntity {
        // A sync failure propagates, so download is not attempted.
        syncPending()
        return download(rideId)
    }

    /**
     * Sends the legacy queue, then the current queue, and returns how many records were sent in
     * total.
     */
    suspend fun syncPending(): Int {
        ensureDeviceRegistered()
        var chunkCount = 0
        val legacy = dao.legacyPending()
        if (legacy.isNotEmpty()) {
            val response = api.syncLegacy(
                LegacySyncRequest(
                    legacy.map { LegacyScanRequest(it.id, it.deviceId, it.eventId, it.code, it.scannedAt) }
                )
            )
            // The reply must hold exactly the sent ids, one result each. For example, sending 3
            // and getting 2 back throws before any record is marked, so all of them stay queued.
            if (response.results.size != legacy.size ||
                response.results.map { it.id }.toSet() != legacy.map { it.id }.toSet()
            ) {
                error("Server nepotvrdil přesně všechny odeslané kontroly.")
            }
            response.results.forEach { dao.legacySynced(it.id, it.result) }
            chunkCount += legacy.size
        }
        val pending = dao.pending()
        if (pending.isNotEmpty()) {
            // All pending scans go in a single request.
            val response = api.sync(SyncRequest(
                pending.map { it.toSyncRequest() }            ))
            // The same exact-match rule as for the legacy queue.
            if (response.results.size != pending.size ||
                response.results.map { it.id }.toSet() != pending.map { it.id }.toSet()
            ) {
                error("Server nepotvrdil přesně všechny odeslané kontroly.")
            }
            response.results.forEach { result ->
                val original = pending.single { it.id == result.id }
                // For segment scans acknowledge can throw. Records acknowledged before that stay
                // acknowledged, and the rest stay queued.
                acknowledge(original, result)
                // Uses the mode echoed by the server, not the queued record's mode.
                applyServerResult(result, result.mode)
            }
            chunkCount += pending.size
        }
        // Conflicts are refreshed only after both queues have been acknowledged.
        refreshConflicts()
        ensureDeviceRegistered()
        return chunkCount
    }

    /**
     * True only for a stored target of kind service whose snapshot has a non-blank string
     * station_service_offer_id. A missing target or a null parse gives false.
     */
    private suspend fun isStationServiceTarget(rideId: Long, targetId: String): Boolean {
        val target = dao.validationTarget(rideId, targetId) ?: return false
        return target.kind == "service" &&
            gson.fromJson(target.snapshotJson, JsonObject::class.java)
                ?.get("station_service_offer_id")
                .let { it is JsonPrimitive && it.isString && it.asString.isNotBlank() }
    }

    private fun isPendingOfflineSale(error: HttpException): Boolean {
        // Only a 503 can mean a pending offline sale.
        if (error.code() != 503) return false
        return try {
            // The body is read through a peeked source, so the response body itself is not
            // consumed.
            val source = error.response()?.errorBody()?.source()?.peek() ?: return false
            source.use {
                // A body of more than 4096 bytes is not the expected short error document.
                if (it.request(4097)) return false
                val body = gson.fromJson(it.readUtf8(), JsonObject::class.java) ?: return false
                // Needs exactly the keys code and message, both strings: the code equal to the
                // constant, and the message non-blank and at most 512 characters.
                body.keySet() == setOf("code", "message") &&
                    body.get("code")?.takeIf { code -> code is JsonPrimitive && code.isString }?.asString ==
                    "TERMINAL_OFFLINE_SALE_PENDING" &&
                    body.get("message")?.takeIf { message -> message is JsonPrimitive && message.isString }?.asString
                        ?.let { message -> message.isNotBlank() && message.length <= 512 } == true
            }
        } catch (_: IOException) {
            // Unreadable or malformed bodies count as not a pending sale, so the caller falls
            // through to deleting the record and rethrowing.
            false
        } catch (_: RuntimeException) {
            false
        }
    }

    private suspend fun scanStationService(
        rideId: Long,
        code: String,
        targetId: String,
        consume: Boolean = false,
        expectedTicketId: String? = null,
    ): ScanOutcome {
        // Station-service scans are never queued; the request is built here with a trimmed code
        // and wasOffline false.
        val request = ScanRequest(
            id = UUID.randomUUID().toString(),
            deviceId = registeredDeviceId(),
            rideId = rideId,
            code = code.trim(),
            scannedAt = Instant.now().toString(),
            wasOffline = false,
            validationTargetId = targetId,
        )
        // A known ticket is consumed, an unknown one is only inspected.
        val result = try {
            if (expectedTicketId == null) api.inspect(request) else api.consume(request)
        } catch (_: IOException) {
            // An I/O failure during inspection gives offline_unverifiable. During consumption it
            // gives station_service_recheck, since whether the server recorded the use is unknown.
            return ScanOutcome(
                if (expectedTicketId == null) "offline_unverifiable" else "station_service_recheck",
                offline = true, rawCode = request.code,
            )
        }
        val expectedMode = if (expectedTicketId == null) ScanMode.INSPECT else ScanMode.CONSUME
        // The server must echo this request's id, ride, mode and target, and the expected ticket
        // when consuming. Otherwise require throws IllegalArgumentException.
        require(
            result.id == request.id &&
                result.rideId == rideId &&
                result.mode == expectedMode.apiValue &&
                result.validationTargetId == targetId &&
                (expectedTicketId == null || result.ticketId == expectedTicketId)
        ) { "Server vrátil jiný záznam kontroly služby." }
        // scan passes whether consumption was requested; confirmConsume leaves consume at its
        // default of false.
        return serverScanOutcome(result, request.code, consume, expectedTicketId != null)
    }

    private suspend fun applyServerResult(result: ScanResult, requestedMode: String?) {
        // Results without a ticket change nothing locally.
        val ticketId = result.ticketId ?: return
        // Target results are reconciled through the entitlement. If any of the three entitlement
        // fields is null, the ?: return leaves the method without any update.
        if (result.validationTargetId != null) {
            dao.reconcileTargetConsumption(
                ticketId,
                result.validationTargetId,
                result.entitlementAllowedUses ?: return,
                result.entitlementConsumedUses ?: return,
                result.entitlementLastCheckedAt ?: return,
                result.ticketStatus,
                result.firstUsedAt,
            )
            return
        }
        // A test ticket is always put back to valid.
        if (result.isTest == true) { dao.updateTicket(ticketId, "valid", null); return }
        // accepted marks the ticket used only for a consumption. Conflict and duplicate always
        // mark it used. Any other result restores a consumed ticket to valid, undoing the markUsed
        // from confirmConsume.
        when (result.result) {
            "accepted" -> if (requestedMode == ScanMode.CONSUME.apiValue) dao.updateTicket(ticketId, "used", result.firstUsedAt)
            "conflict", "duplicate" -> dao.updateTicket(ticketId, "used", result.firstUsedAt)
            "revoked" -> dao.updateTicket(ticketId, "revoked", null)
            else -> if (requestedMode == ScanMode.CONSUME.apiValue) dao.updateTicket(ticketId, "valid", null)
        }
    }

    private suspend fun localPreview(
        ride: RideEntity,
        code: String,
        targetId: String?,
        allowTargetConsume: Boolean,
        requestedLegId: String? = null,
    ): ScanOutcome {
        val raw = code.trim()
        // When the input is not taken as a backup code, the uppercased raw text is shown as the
        // code.
        val backupCode = normalizeBackupCodeInput(raw)
        val normalizedBackupCode = backupCode
            ?: raw.uppercase(Locale.ROOT)
        val instantRevocations = segmentRevokedTicketIds(ride)
        // The ticket id is taken from a compact code's UUID group, or else from a signed O1
        // payload.
        val embeddedTicketId = compactQrPattern.matchEntire(raw)
            ?.groupValues
            ?.get(1)
            ?: raw.takeIf { it.startsWith("M131:O1:") }?.let { OfflineTerminalTicketVerifier.signedTicketId(it) }
        // Revocations are checked before any lookup, so a revoked id is reported even when this
        // ride has no row for it.
        if (embeddedTicketId != null &&
            (embeddedTicketId in instantRevocations || dao.segmentTombstone(embeddedTicketId) != null)
        ) {
            return ScanOutcome("revoked", code = normalizedBackupCode, offline = true, ticketId = embeddedTicketId, rawCode = raw)
        }
        // Looks up by exact QR payload first, then by backup code, and pins the result to the
        // current ride.
        var found = dao.findTicketByQr(ride.id, raw)?.copy(rideId = ride.id)
            ?: backupCode?.let { dao.findTicketByBackupCode(ride.id, it)?.copy(rideId = ride.id) }
        // An O1 code whose ticket is cached under another ride is accepted if the ticket has an
        // entitlement on this ride and the payload matches the cached row.
        if (found == null && raw.startsWith("M131:O1:")) {
            val cached = OfflineTerminalTicketVerifier.signedTicketId(raw)?.let { dao.ticketById(it) }
            if (
                cached != null &&
                (cached.rideId == ride.id || dao.entitlementsForTicket(cached.id).any { it.rideId == ride.id }) &&
                OfflineTerminalTicketVerifier.matchesCachedTicket(ride, raw, cached)
            ) {
                found = cached.copy(rideId = ride.id)
            }
        }
        if (found == null) {
            // A compact code can stand for a cached O1 ticket. The stored O1 payload is verified
            // against the row with the scanned compact code put in its place.
            compactQrPattern.matchEntire(raw)?.groupValues?.get(1)?.let { ticketId ->
                dao.ticketById(ticketId)?.let { cached ->
                    if (
                        cached.qrPayload.startsWith("M131:O1:") &&
                        (cached.rideId == ride.id || dao.entitlementsForTicket(cached.id).any { it.rideId == ride.id }) &&
                        OfflineTerminalTicketVerifier.matchesCachedTicket(
                            ride, cached.qrPayload, cached.copy(qrPayload = raw),
                        )
                    ) found = cached.copy(rideId = ride.id)
                }
            }
        }
        // Runs before O1 verification, so segment rides never verify unknown O1 codes offline.
        if (found == null && ride.segmentOfflineJson.isNotBlank()) {
            // Codes unknown to a ride with segment data cannot be judged offline.
            return ScanOutcome("offline_unverifiable", code = normalizedBackupCode, offline = true, rawCode = raw)
        }
        if (found == null && raw.startsWith("M131:O1:")) {
            // A verified code is stored with its entitlements and then handled like a ticket that
            // was found.
            when (val verification = OfflineTerminalTicketVerifier.verify(ride, raw)) {
                is OfflineTerminalTicketVerification.Verified ->
                    found = dao.putVerifiedTicket(verification.ticket, verification.entitlements)
                OfflineTerminalTicketVerification.MissingTrust ->
                    return ScanOutcome("offline_unverifiable", code = normalizedBackupCode, offline = true, rawCode = raw)
                OfflineTerminalTicketVerification.Invalid ->
                    return ScanOutcome("invalid", code = normalizedBackupCode, offline = true, rawCode = raw)
            }
        }
        val ticket = found
            ?: return ScanOutcome(
                // A well-formed compact QR code is not rejected as invalid without the server.
                if (compactQrPattern.matches(raw)) "offline_unverifiable" else "invalid",
                code = normalizedBackupCode, offline = true, rawCode = raw,
            )
        // These checks repeat the early revocation tests for tickets found by backup code, which
        // carry no embedded id.
        if (ticket.id in instantRevocations) {
            return ScanOutcome("revoked", code = ticket.backupCode, offline = true, ticketId = ticket.id, rawCode = raw)
        }
        // On segment rides a ticket also counts as revoked when its status is revoked or its
        // booking is inactive in the segment data.
        if (
            dao.segmentTombstone(ticket.id) != null ||
            ride.segmentOfflineJson.isNotBlank() &&
            (ticket.status == "revoked" || !segmentBookingActive(ride, ticket.id))
        ) {
            return ScanOutcome("revoked", code = ticket.backupCode, offline = true, ticketId = ticket.id, rawCode = raw)
        }
        val entitlements = dao.entitlementsForTicket(ticket.id)
        val target = targetId?.let { dao.validationTarget(ride.id, it) }
        val entitlement = targetId
            ?.let { dao.entitlementForTarget(ticket.id, it) }
        // Picks the requested leg if it is among the choices, otherwise the only choice. With legs
        // [a, b], requesting b gives b, while requesting nothing gives segment_direction_required.
        // With no legs the result is target_missing.
        val legId = if (ride.segmentOfflineJson.isNotBlank()) {
            val legs = segmentLegChoices(ride, ticket.id, entitlement?.id)
            val leg = legs.singleOrNull { it.id == requestedLegId } ?: legs.singleOrNull()
                ?: return ScanOutcome(
                    if (legs.isNotEmpty()) "segment_direction_required" else "target_missing",
                    code = ticket.backupCode, offline = true, ticketId = ticket.id, rawCode = raw,
                    validationTargetId = targetId, segmentLegChoices = legs,
                )
            leg.id
        } else {
            null
        }
        // The first matching rule wins. For example, a real ticket with entitlements scanned for
        // consumption with no target gives target_required. One with 2 of 2 uses consumed gives
        // target_exhausted.
        val targetResult = when {
            ticket.isTest && targetId != null && target == null -> "target_missing"
            entitlements.isEmpty() && targetId != null && !ticket.isTest -> "target_not_used"
            entitlements.isNotEmpty() && targetId == null && allowTargetConsume -> "target_required"
            entitlements.isNotEmpty() && targetId != null && (target == null || entitlement == null) && !ticket.isTest -> "target_missing"
            entitlement != null && entitlement.consumedUses >= entitlement.allowedUses && !ticket.isTest -> "target_exhausted"
            else -> null
        }
        if (targetResult != null) {
            return ScanOutcome(
                targetResult, ticketType = ticket.ticketType, code = ticket.backupCode, offline = true,
                ticketId = ticket.id, rawCode = raw, isTest = ticket.isTest, validationTargetId = targetId,
                validationTargetLabel = target?.label, segmentLegId = legId,
            )
        }
        // A local consumption record is checked only for scans without a target.
        val locallyConsumed = if (targetId != null) false else dao.localConsumption(ticket.id, null) != null
        // A null rejection means the ticket is accepted and can be confirmed.
        val rejection = localRejection(ticket, ride, locallyConsumed)
        return ScanOutcome(
            rejection ?: "accepted", ticketType = ticket.ticketType, code = ticket.backupCode, offline = true,
            confirmable = rejection == null, ticketId = ticket.id, rawCode = raw, isTest = ticket.isTest,
            reservationSurname = ticket.reservationSurname, reservationSummary = ticket.reservationSummary,
            reservationTotalTickets = ticket.reservationTotalTickets,
            validationTargetId = targetId, validationTargetLabel = target?.label,
            segmentLegId = legId,
        )
    }

    private suspend fun acknowledge(pending: PendingScan, result: ScanResult) {
        // Non-segment scans are marked synced straight from the server result.
        if (pending.segmentScanJson.isBlank()) { dao.synced(pending.id, result.result); return }
        val proof = requireNotNull(pending.segmentProof()); val receipt = result.segmentScan
        // The receipt must echo every field of the queued scan and its proof, and must be durably
        // recorded. Times are compared as parsed instants, not as strings. On any mismatch require
        // throws, and the scan stays queued.
        require(result.id == pending.id && result.rideId == pending.rideId && result.mode == pending.mode &&
            receipt != null && receipt.schema == "M131SegmentScanResultV1" && receipt.durablyRecorded &&
            receipt.evidenceId == pending.id && receipt.snapshotId == proof.snapshotId &&
            receipt.ticketId == proof.ticketId && receipt.legId == proof.legId &&
            receipt.entitlementId == proof.entitlementId && receipt.validationTargetId == pending.validationTargetId &&
            receipt.localResult == proof.localResult && receipt.mode == pending.mode &&
            receipt.result == result.result && java.time.Instant.parse(receipt.reportedAt) == java.time.Instant.parse(pending.scannedAt))
            { "Server nepotvrdil přesný trvale uložený důkaz kontroly; zůstává ve frontě." }
        // A malformed receivedAt throws DateTimeParseException here, before anything is stored.
        java.time.Instant.parse(receipt.receivedAt)
        dao.acknowledgeSegmentScan(pending, result, gson.toJson(receipt), System.currentTimeMillis())
    }

    private suspend fun cacheConfirmedInspection(ride: RideEntity, pending: PendingScan, result: ScanResult) {
        // The server must confirm an inspection of this ride and target, and name a ticket that
        // agrees with the queued one when that was known.
        require(result.id == pending.id && result.rideId == ride.id && result.mode == ScanMode.INSPECT.apiValue &&
            result.validationTargetId == pending.validationTargetId && result.ticketId != null && (pending.ticketId == null || pending.ticketId == result.ticketId))
        { "Server nepotvrdil kontrolu této jízdenky a jízdy." }
        val ticketId = requireNotNull(result.ticketId)
        val signedId = OfflineTerminalTicketVerifier.signedTicketId(pending.code)
        val compactId = compactQrPattern.matchEntire(pending.code)?.groupValues?.get(1)
        // An id embedded in the scanned code, signed or compact, must equal the server's ticket
        // id.
        require((signedId == null || signedId == ticketId) && (compactId == null || compactId == ticketId))
        { "Server vrátil jinou jízdenku než načtený kód." }
        val targetId = pending.validationTargetId
        // An entitlement is cached only for non-test scans with a target that this ride knows.
        val entitlement = if (targetId != null && result.isTest != true) {
            requireNotNull(dao.validationTarget(ride.id, targetId)) { "Validační cíl není součástí této jízdy." }
            val allowed = result.entitlementAllowedUses
            val consumed = result.entitlementConsumedUses
            // Requires allowed > 0 and consumed in 0..allowed. Allowed 2 with consumed 3 is
            // rejected.
            require(allowed != null && consumed != null && allowed > 0 && consumed in 0..allowed)
            { "Server vrátil neplatné oprávnění jízdenky." }
            // The id is a name-based UUID of "ticketId:targetId", so the same pair always yields
            // the same entitlement id.
            TicketEntitlementEntity(java.util.UUID.nameUUIDFromBytes("$ticketId:$targetId".toByteArray()).toString(),
                ride.id, ticketId, targetId, allowed, consumed, result.entitlementLastCheckedAt)
        } else {
            null
        }
        val existing = dao.ticketById(ticketId)
        // An unknown ticket is built from the server result, with status valid when none is given.
        val ticket = existing ?: TicketEntity(ticketId, ride.id, result.backupCode.orEmpty(), pending.code,
            result.ticketType.orEmpty(), result.ticketStatus ?: "valid", result.firstUsedAt, result.isTest == true,
            result.reservationSurname, result.reservationSummary, result.reservationTotalTickets)
        // Nothing is written for a known ticket unless it brings an entitlement that is not stored
        // yet.
        if (existing != null &&
            (entitlement == null || dao.entitlementForTarget(ticketId, entitlement.validationTargetId) != null)
        ) return
        dao.putVerifiedTicket(ticket, listOfNotNull(entitlement))
    }

    private suspend fun withSegmentProof(pending: PendingScan, ride: RideEntity, outcome: ScanOutcome): PendingScan {
        // Only rides with segment data carry a proof.
        if (ride.segmentOfflineJson.isBlank()) return pending
        val ticketId = requireNotNull(outcome.ticketId) { "Chybí původní doklad z úsekové kopie." }
        val targetId = pending.validationTargetId
        val entitlementId = targetId?.let { dao.entitlementForTarget(ticketId, it)?.id }
        val legs = segmentLegChoices(ride, ticketId, entitlementId)
        // Chooses the leg by the same rule as localPreview, and throws when the choice is still
        // ambiguous.
        val leg = legs.singleOrNull { it.id == outcome.segmentLegId } ?: legs.singleOrNull() ?: error("Vyberte konkrétní směr cesty pro tento doklad.")
        // Results outside this set are reported as not evaluated.
        val local = outcome.result.takeIf { it in setOf("accepted","duplicate","conflict","revoked","foreign","invalid","exhausted","not_entitled","not_yet","expired","unassigned") }
        // The proof records the ride, ticket, leg, entitlement and local result as JSON on the
        // queued copy.
        return pending.copy(segmentScanJson = gson.toJson(makeSegmentScanProof(ride, ticketId, leg, entitlementId, local ?: "not_evaluated")))
    }

    private fun PendingScan.segmentProof(): SegmentScanProof? =
        if (segmentScanJson.isBlank()) null else gson.fromJson(segmentScanJson, SegmentScanProof::class.java)

    /**
     * wasOffline mirrors includeSnapshot, and every caller in this class passes false.
     */
    private fun PendingScan.toRequest(includeSnapshot: Boolean): ScanRequest = ScanRequest(
        id = id,
        deviceId = deviceId,
        rideId = rideId,
        code = code,
        scannedAt = scannedAt,
        wasOffline = includeSnapshot,
        validationTargetId = validationTargetId,
        segmentScan = segmentProof(),
    )

    /**
     * Sync requests always report wasOffline as true and carry the queued mode.
     */
    private fun PendingScan.toSyncRequest(): SyncScanRequest = SyncScanRequest(
        id, deviceId, rideId, code, scannedAt, true, mode, validationTargetId, segmentProof(),
    )
}
