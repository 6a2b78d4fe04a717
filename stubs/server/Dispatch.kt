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
