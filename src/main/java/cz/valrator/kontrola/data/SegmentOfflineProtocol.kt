/*
 * Checks and reads a per-ride offline snapshot of segment tickets held as JSON.
 * validateSegmentOfflineBundle checks a received bundle against the device, the ride, the bundle's
 * ticket set and its entitlements, then returns the segment object. The other functions re-parse
 * the ride's segmentOfflineJson through segmentSnapshot on every call and keep no state between
 * calls. The lookup helpers answer empty or false when there is no snapshot or no single matching
 * ticket, while a malformed field makes text throw.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.regex.Pattern

/**
 * A blank string counts as no snapshot and gives null; otherwise a new Gson parses the stored text
 * on each call.
 */
fun segmentSnapshot(ride: RideEntity): JsonObject? = ride.segmentOfflineJson
    .takeUnless { it.isBlank() }
    ?.let { Gson().fromJson(it, JsonObject::class.java) }

/**
 * Only JSON string primitives pass, so a number, a JSON null or a missing key fails checkNotNull
 * with an IllegalStateException whose message names the field.
 */
private fun JsonObject.text(name: String): String = checkNotNull(
    (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.asString
) {
    "Úsekový balík nemá platné pole $name."
}

fun segmentSnapshotTimeLabel(ride: RideEntity): String {
    val formatter = DateTimeFormatter.ofPattern("d. M. yyyy HH:mm").withZone(ZoneId.systemDefault())
    // A server time that is absent or cannot be parsed becomes null, so the label reads unknown
    // instead of throwing.
    val generated = ride.serverGeneratedAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
    val age = generated?.let {
        val minutes = Duration.between(it, Instant.now()).toMinutes()
        // For example, a copy generated at 10:00 and read at 10:25 gives "25 min"; a negative
        // difference means the device clock is behind the copy's time.
        if (minutes >= 0) "$minutes min dle hodin zařízení" else "čas zařízení je před časem kopie"
    } ?: "stáří neznámé"
    return buildString {
        append("Kontrolní data / revokace: ")
        append(generated?.let(formatter::format) ?: "neznámý")
        append(" (").append(age).append(')')
        append("\nPřijato zařízením: ")
        append(ride.bundleReceivedAt?.let { formatter.format(Instant.ofEpochMilli(it)) } ?: "neznámý")
        append(" · potvrzení fronty: ")
        append(ride.queueAcknowledgedAt?.let { formatter.format(Instant.ofEpochMilli(it)) } ?: "zatím nepotvrzená")
    }
}

/**
 * Vrací úseky lístku jen tehdy, když je lístek v kopii právě jednou; při zadaném
 * oprávnění jen úseky, které toto oprávnění obsahují.
 */
fun segmentLegChoices(
    ride: RideEntity,
    ticketId: String,
    entitlementId: String?,
): List<SegmentInspectionLegChoice> {
    val snapshot = segmentSnapshot(ride) ?: return emptyList()
    // Duplicate ticket ids fail singleOrNull just as a missing id does, so both give an empty
    // list.
    val ticket = snapshot.getAsJsonArray("tickets").map { it.asJsonObject }
        .singleOrNull { it.text("ticket_id") == ticketId } ?: return emptyList()
    return ticket.getAsJsonArray("legs").map { it.asJsonObject }
        .filter { entitlementId == null || it.getAsJsonArray("entitlement_ids").any { id -> id.asString == entitlementId } }
        .map { SegmentInspectionLegChoice(it.text("leg_id"), it.text("direction")) }
}

fun segmentBookingActive(ride: RideEntity, ticketId: String): Boolean {
    val snapshot = segmentSnapshot(ride) ?: return false
    // A missing tickets array, no match or several matches all give false, and only the exact
    // state "confirmed" counts.
    return snapshot.getAsJsonArray("tickets")?.map { it.asJsonObject }
        ?.singleOrNull { it.text("ticket_id") == ticketId }
        ?.text("booking_state") == "confirmed"
}

/**
 * A missing snapshot or array gives an empty set.
 */
fun segmentRevokedTicketIds(ride: RideEntity): Set<String> = segmentSnapshot(ride)
    ?.getAsJsonArray("revoked_ticket_ids")?.map { it.asString }?.toSet().orEmpty()

fun makeSegmentScanProof(
    ride: RideEntity,
    ticketId: String,
    leg: SegmentInspectionLegChoice,
    entitlementId: String?,
    localResult: String,
): SegmentScanProof {
    // Throws IllegalArgumentException when the ride holds no snapshot, so callers need a stored
    // snapshot first.
    val snapshot = requireNotNull(segmentSnapshot(ride))
    return SegmentScanProof(
        snapshotId = snapshot.text("snapshot_id"),
        snapshotRevision = snapshot.get("revision").asLong,
        snapshotGeneratedAt = snapshot.text("generated_at"),
        ticketId = ticketId,
        legId = leg.id,
        direction = leg.direction,
        entitlementId = entitlementId,
        localResult = localResult,
    )
}

/**
 * Gives null when the bundle has no segment part; otherwise it either returns the segment
 * unchanged or throws from require, text, UUID.fromString or Instant.parse.
 */
fun validateSegmentOfflineBundle(bundle: OfflineBundle, deviceId: String): JsonObject? {
    val segment = bundle.segmentOffline ?: return null
    require(segment.text("schema") == "M131SegmentOfflineBundleV1") { "Neznámá verze úsekové offline kopie." }
    // The parsed UUID is discarded, so the call only checks the format by throwing on a bad one.
    UUID.fromString(segment.text("snapshot_id"))
    require(segment.text("device_id") == deviceId &&
        segment.text("event_id") == bundle.ride.eventId &&
        segment.get("ride_id").asLong == bundle.ride.id &&
        segment.get("revision").asLong > 0L) {
        "Úsekový kontrolní snímek nepatří zařízení nebo jízdě."
    }
    UUID.fromString(segment.text("inventory_id"))
    val generatedAt = Instant.parse(segment.text("generated_at"))
    // The two times must be the same instant, and a missing bundle time fails.
    require(generatedAt == bundle.generatedAt?.let(Instant::parse)) { "Chybí přesný serverový čas úsekové kopie." }
    // Exactly 64 lowercase hex characters are required, so uppercase digits fail.
    require(Pattern.compile("[a-f0-9]{64}").matcher(segment.text("fingerprint")).matches()) { "Chybí otisk úsekového snímku." }

    val tickets = segment.getAsJsonArray("tickets").map { it.asJsonObject }
    val ticketIds = tickets.map { it.text("ticket_id") }
    // Ids must be unique and must equal the bundle's ticket ids as a set; for example, snapshot
    // ids [a, a, b] against bundle {a, b} fail because 3 ≠ 2.
    require(ticketIds.size == ticketIds.distinct().size && ticketIds.toSet() == bundle.tickets.map { it.id }.toSet()) {
        "Úsekový kontrolní snímek neobsahuje stejnou úplnou sadu dokladů."
    }
    // On duplicate ids, associateBy keeps the last entitlement.
    val entitlementIds = bundle.entitlements.orEmpty().associateBy { it.id }
    tickets.forEach { ticket ->
        UUID.fromString(ticket.text("ticket_id"))
        require(ticket.text("booking_state").isNotBlank())
        val legs = ticket.getAsJsonArray("legs").map { it.asJsonObject }
        require(legs.isNotEmpty() && legs.map { it.text("leg_id") }.distinct().size == legs.size)
        legs.forEach { leg ->
            UUID.fromString(leg.text("leg_id"))
            require(leg.text("direction") in listOf("outbound", "return"))
            require(leg.text("from_visit_id") != leg.text("to_visit_id"))
            val edgeIds = leg.getAsJsonArray("edge_ids").map { it.asString }
            require(edgeIds.isNotEmpty() && edgeIds.distinct().size == edgeIds.size)
            // Each listed entitlement must exist in the bundle and belong to this same ticket,
            // while an empty list passes.
            leg.getAsJsonArray("entitlement_ids").forEach { identifier ->
                require(entitlementIds[identifier.asString]?.ticketId == ticket.text("ticket_id")) {
                    "Oprávnění směru chybí v téže kontrolní kopii."
                }
            }
        }
    }
    val revoked = segment.getAsJsonArray("revoked_ticket_ids").map { it.asString }.toSet()
    revoked.forEach(UUID::fromString)
    segment.getAsJsonArray("ticket_tombstones").forEach { value ->
        val tombstone = value.asJsonObject
        // Every tombstone must name a revoked id and carry a parsable revoked_at, but a revoked id
        // needs neither a tombstone nor a ticket in the snapshot.
        require(tombstone.text("ticket_id") in revoked)
        Instant.parse(tombstone.text("revoked_at"))
    }
    return segment
}
