// Stand-in for the app's server: segment rides' legs (the offline segment copy of a ride's bundle and the legs a check uses up).
package server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID

/**
 * A segment ride (data key `segment_leg_rides`, kept in [ServerState.segmentLegRides]) sells each ticket for its legs: a
 * return ticket has an outbound and a return leg, each used up by its own consumption. The ride's offline bundle
 * carries the segment copy (M131SegmentOfflineBundleV1) the app judges tickets by offline, and a check that carries
 * the app's segment proof (M131SegmentScanV1) is judged for that leg and answered with a durable receipt.
 */
internal object Dispatch {
    private fun uuid(text: String) = UUID.nameUUIDFromBytes(text.toByteArray()).toString()

    /** The segment copy of [ride] for the registered [deviceId], generated at [generatedAt] (the bundle's time); null for a plain ride. */
    fun segmentOffline(state: ServerState, ride: Ride, deviceId: String?, generatedAt: String): JsonObject? {
        val seed = state.segmentLegRides[ride.id] ?: return null
        val revision = seed.long("segment_revision") ?: 1L
        val tickets = seed.arr("tickets").map { it.asJsonObject }.map { ticket ->
            json(
                "ticket_id" to ticket.str("id"),
                "booking_state" to (ticket.str("booking_state") ?: "confirmed"),
                "legs" to ticket.arr("legs").map { leg -> leg.asJsonObject.deepCopy().apply { add("entitlement_ids", com.google.gson.JsonArray()) } },
            )
        }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(toJson(tickets).toString().toByteArray())
            .joinToString("") { "%02x".format(it) }
        return json(
            "schema" to "M131SegmentOfflineBundleV1",
            "snapshot_id" to uuid("segment-snapshot:${ride.id}:$revision"),
            "device_id" to deviceId,
            "event_id" to ride.eventId,
            "ride_id" to ride.id,
            "revision" to revision,
            "inventory_id" to uuid("segment-inventory:${ride.id}"),
            "generated_at" to generatedAt,
            "fingerprint" to fingerprint,
            "tickets" to tickets,
            "revoked_ticket_ids" to emptyList<String>(),
            "ticket_tombstones" to emptyList<String>(),
        )
    }

    /**
     * The leg a check's segment proof names ("ticket id:leg id"), null for a check without one; a proof for another
     * ticket, or a leg the ticket does not have, is refused (400).
     */
    fun scannedLeg(state: ServerState, ride: Ride, ticket: Ticket?, scan: JsonObject): String? {
        val proof = scan.obj("segment_scan") ?: return null
        val legs = state.segmentLegRides[ride.id]?.arr("tickets")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == ticket?.id }?.arr("legs")
        if (ticket == null || proof.str("ticket_id") != ticket.id || legs?.none { it.asJsonObject.str("leg_id") == proof.str("leg_id") } != false) {
            fail(fieldError("segment_scan", "Doklad nebo směr cesty nepatří této jízdě."))
        }
        return "${ticket.id}:${proof.str("leg_id")}"
    }

    /** A consumption uses up the leg; the ticket is used once all its legs are. */
    fun useLeg(state: ServerState, ride: Ride, ticket: Ticket, legKey: String, now: Instant) {
        state.segmentLegUses[legKey] = now
        val legs = state.segmentLegRides[ride.id]?.arr("tickets")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == ticket.id }?.arr("legs")
        if (legs?.all { "${ticket.id}:${it.asJsonObject.str("leg_id")}" in state.segmentLegUses } == true) {
            ticket.status = "used"
            ticket.usedAt = now
        }
    }

    /** The durable receipt (M131SegmentScanResultV1) of a check with a segment proof, echoing the proof; null without one. */
    fun receipt(scan: JsonObject, id: String, mode: String, result: String, now: Instant): JsonObject? {
        val proof = scan.obj("segment_scan") ?: return null
        return json(
            "schema" to "M131SegmentScanResultV1", "evidence_id" to id, "snapshot_id" to proof.str("snapshot_id"),
            "ticket_id" to proof.str("ticket_id"), "leg_id" to proof.str("leg_id"), "entitlement_id" to proof.str("entitlement_id"),
            "validation_target_id" to scan.str("validation_target_id"), "mode" to mode, "reported_at" to scan.str("scanned_at"),
            "received_at" to now.toString(), "result" to result, "local_result" to proof.str("local_result"),
            "conflict_reason" to "", "exchange_id" to null, "durably_recorded" to true,
        )
    }
}

/**
 * Terminal (on-board) segment bookings whose card payment the terminal left unconfirmed (data key
 * `segment_terminal_bookings`, [ServerState.segmentTerminalBookings]), resolved by the organisation's dispatchers and
 * managers: `GET`/`POST O/segment-terminal-bookings/{booking}/resolution/`. A money decision (received, full return,
 * zero completion) needs a manager's proof for exactly that decision (`POST O/segment-money-authorize/`: the
 * manager's own password and an unused six-digit code, from a device registered to the manager), the original sale's
 * source unchanged, its attestations, and for money that moved the shift and the document (its size and SHA-256 as
 * recorded in the decision). A received payment can then be fulfilled (the original tickets issued).
 */
internal object TerminalResolutions {
    private val LABELS = mapOf("received" to "Platba přijata", "full_return" to "Vráceno celé", "zero_complete" to "Uzavřít bez peněz",
        "fulfill" to "Vydat původní jízdenky")
    private val STATES = mapOf("payment_unknown" to "Platba z terminálu nepotvrzena", "paid" to "Zaplaceno, jízdenky nevydány",
        "closed" to "Uzavřeno", "fulfilled" to "Jízdenky vydány")
    private val ATTESTATIONS = listOf("original_document_checked" to "Doklad odpovídá původnímu prodeji", "amount_matches" to "Částka odpovídá podkladu")
    private val ZERO_ATTESTATIONS = listOf("no_money_moved" to "Peníze nebyly převzaty ani vráceny")

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    private fun purpose(kind: String, bookingId: String) = "segment.terminal.money-resolution.${kind.replace('_', '-')}:$bookingId"

    private fun booking(state: ServerState, call: Call): JsonObject =
        state.segmentTerminalBookings[call.param("booking")]?.takeIf { it.str("organization") == call.param("organizationId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun actions(booking: JsonObject): List<String> = when (booking.str("state")) {
        "payment_unknown" -> listOf("received", "full_return", "zero_complete")
        "paid" -> listOf("fulfill")
        else -> emptyList()
    }

    /** SegmentTerminalResolutionSource; an object field the sale lacks stays out (Gson reads no null JsonObject). */
    private fun source(booking: JsonObject) = json(
        "schema" to "M131SegmentTerminalResolutionSourceV1", "bookingId" to booking.str("id"), "organizationId" to booking.str("organization"),
        "totalMinor" to booking.long("total_minor"), "outstandingObservedMinor" to booking.long("outstanding_observed_minor"),
        "paymentMethod" to booking.str("payment_method"), "originalProviderReference" to booking.str("original_provider_reference"),
        "actualSaleId" to null,
    )

    private fun named(pairs: List<Pair<String, String>>) = pairs.map { (name, label) -> json("name" to name, "label" to label) }

    fun context(state: ServerState, call: Call): Reply = ok(contextJson(state, booking(state, call)))

    private fun contextJson(state: ServerState, booking: JsonObject): JsonObject {
        val ride = state.rides[booking.long("ride")]
        val source = source(booking)
        val terminal = json("provider_reference" to booking.str("original_provider_reference"), "shifts" to booking.arr("shifts"))
        val time = java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return json(
            "schema" to "M131SegmentTerminalResolutionContextV1", "organizationId" to booking.str("organization"), "bookingId" to booking.str("id"),
            "source" to source, "sourceSha256" to sha256(source.toString().toByteArray()),
            "terminalSource" to terminal, "terminalSourceSha256" to sha256(terminal.toString().toByteArray()),
            "summary" to json(
                "eventName" to ride?.eventTitle.orEmpty(), "routeLabel" to ride?.routeName.orEmpty(), "departureAt" to ride?.let { time.format(it.startsAt) }.orEmpty(),
                "totalCzk" to "${java.math.BigDecimal(booking.long("total_minor") ?: 0).movePointLeft(2).toPlainString()} Kč",
                "state" to (STATES[booking.str("state")] ?: booking.str("state")), "receiptNumber" to booking.str("receipt_number"),
            ),
            "actions" to actions(booking).map { json("kind" to it, "label" to LABELS.getValue(it)) },
            "status" to json("state" to booking.str("state"), "resolution" to booking.obj("resolution")),
            "maxAttachmentBytes" to 1024 * 1024,
            "shifts" to booking.arr("shifts").map { it.asJsonObject }.map { shift ->
                json("id" to shift.str("id"), "operatorId" to shift.str("operator_id"),
                    "openedAt" to state.now().minusSeconds(60 * (shift.long("opened_minutes_ago") ?: 0)).toString())
            },
            "shiftsTruncated" to false,
            "attestations" to named(ATTESTATIONS), "zeroAttestations" to named(ZERO_ATTESTATIONS),
        )
    }

    private fun refuse(status: Int, message: String, code: String, purpose: String? = null): Nothing =
        fail(Reply(status, json("detail" to message, "code" to code, "purpose" to purpose)))

    fun command(state: ServerState, call: Call): Reply {
        val booking = booking(state, call)
        val bookingId = booking.str("id")!!
        val body = call.body
        val offered = actions(booking)
        when (body.str("action")) {
            "fulfill" -> {
                if ("fulfill" !in offered) refuse(409, "Rezervaci nelze vydat v tomto stavu.", "state_changed")
                booking.addProperty("state", "fulfilled")
                val resolved = json("schema" to "M131SegmentTerminalFulfillmentResolvedV1", "bookingId" to bookingId, "resolvedAt" to state.now().toString())
                return ok(json("terminalFulfillmentResolved" to resolved))
            }
            "money" -> {}
            else -> return fieldError("action", "Neplatná hodnota.")
        }
        val payload = body.obj("payload") ?: return fieldError("payload", "Toto pole je povinné.")
        val kind = payload.str("kind").orEmpty()
        if (kind !in offered) refuse(409, "Rozhodnutí už neodpovídá stavu rezervace.", "state_changed")
        val purpose = purpose(kind, bookingId)
        val proof = body.str("proof_id")?.let { state.segmentMoneyProofs[it] }
        if (proof == null || proof.str("purpose") != purpose || proof.long("account") != call.account.id ||
            proof.str("device_id") != body.str("device_id") || proof.get("used").asBoolean) {
            refuse(403, "Ověřte správce pro zobrazené konkrétní rozhodnutí.", "manager_mfa_required", purpose)
        }
        if (payload.str("source_sha256") != sha256(source(booking).toString().toByteArray())) {
            refuse(409, "Původní prodej se mezitím změnil. Načtěte stav znovu.", "source_changed")
        }
        val zero = kind == "zero_complete"
        val expected = when (kind) { "received" -> booking.long("outstanding_observed_minor"); "full_return" -> booking.long("total_minor"); else -> 0L }
        if (payload.str("schema") != "M131SegmentTerminalMoneyDecisionV1" || payload.long("amount_minor") != expected) {
            return detail(400, "Částka neodpovídá původnímu prodeji.", "amount_mismatch")
        }
        val attested = payload.obj("attestations") ?: JsonObject()
        if ((if (zero) ZERO_ATTESTATIONS else ATTESTATIONS).any { (name, _) -> attested.get(name)?.asBoolean != true }) {
            return detail(400, "Potvrďte všechny skutečnosti podle původního podkladu.", "attestations_missing")
        }
        if (payload.str("reason").isNullOrBlank()) return detail(400, "Uveďte důvod rozhodnutí.", "reason_missing")
        val document = runCatching { java.util.Base64.getDecoder().decode(body.str("attachment_base64").orEmpty()) }.getOrNull()
            ?: return detail(400, "Doklad nelze přečíst.", "attachment_invalid")
        if (document.size.toLong() != payload.long("attachment_size") || payload.str("attachment_sha256") != (if (document.isEmpty()) "" else sha256(document)) ||
            !zero && (document.isEmpty() || booking.arr("shifts").none { it.asJsonObject.str("id") == payload.str("shift_id") })) {
            return detail(400, "Doklad nebo směna neodpovídá původnímu prodeji.", "attachment_mismatch")
        }
        proof!!.addProperty("used", true)
        booking.addProperty("state", if (kind == "received") "paid" else "closed")
        booking.addProperty("outstanding_observed_minor", 0)
        val resolved = json("schema" to "M131SegmentTerminalMoneyResolvedV1", "bookingId" to bookingId, "kind" to kind,
            "amountMinor" to expected, "resolutionId" to payload.str("resolution_id"), "resolvedAt" to state.now().toString())
        booking.add("resolution", resolved)
        return ok(json("terminalMoneyResolved" to resolved))
    }

    /** `POST O/segment-money-authorize/` (SegmentMoneyAuthorizationRequest -> SegmentMoneyAuthorizationResponse); a refusal is a 403 carrying the answer. */
    fun authorize(state: ServerState, call: Call): Reply {
        val organizationId = call.param("organizationId")
        val purpose = call.requireString("purpose")
        if (!purpose.startsWith("segment.terminal.money-resolution.") && !purpose.startsWith("segment.exchange.")) return fieldError("purpose", "Neznámý účel ověření.")
        fun answer(status: String, proofId: String? = null) =
            Reply(if (proofId == null) 403 else 200, json("schema" to "M131SegmentMoneyAuthorityV1", "purpose" to purpose, "status" to status, "proof_id" to proofId))
        val account = call.account
        if (!account.isAdmin && Roles.MANAGER !in account.rolesIn(organizationId)) return answer("not_manager")
        val deviceId = call.body.str("device_id")
        if (deviceId == null || state.devices[deviceId]?.accountId != account.id) return answer("device_unknown")
        val code = call.body.str("code").orEmpty()
        if (!Passwords.verify(call.body.str("password").orEmpty(), account.passwordHash) || !code.matches(Regex("[0-9]{6}"))) return answer("denied")
        if (!state.segmentMoneyCodes.add("${account.id}:$code")) return answer("code_used")
        val proofId = UUID.randomUUID().toString()
        state.segmentMoneyProofs[proofId] = json("purpose" to purpose, "account" to account.id, "device_id" to deviceId, "used" to false)
        return answer("verified", proofId)
    }
}
