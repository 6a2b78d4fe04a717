// Stand-in for the app's server: the conflicts of offline consumptions (scans/conflicts/), computed from the checks synced.
package server

import java.time.Instant

/**
 * A consumption made offline ([ScanConflict.id] is the check's id) of a ticket the server already
 * had as used when the check arrived; it stays listed for the account that sent it until
 * acknowledged.
 */
internal class ScanConflict(
    val id: String,
    val accountId: Long,
    val deviceId: String,
    val ride: Ride,
    val ticket: Ticket,
    val scannedAt: String,
    val receivedAt: Instant,
    val firstUsedAt: Instant?,
    var acknowledgedAt: Instant? = null,
)

internal object OfflineScans {
    /** ConflictDto of one conflict. */
    private fun conflictJson(state: ServerState, conflict: ScanConflict) = json(
        "id" to conflict.id,
        "ticket_id" to conflict.ticket.id,
        "backup_code" to conflict.ticket.backupCode,
        "ticket_type" to conflict.ticket.ticketType,
        "event_id" to conflict.ride.eventId,
        "event_title" to conflict.ride.eventTitle,
        "ride_id" to conflict.ride.id,
        "device_name" to (state.devices[conflict.deviceId]?.name ?: ""),
        "scanned_at" to conflict.scannedAt,
        "received_at" to state.format(conflict.receivedAt),
        "first_used_at" to state.format(conflict.firstUsedAt),
        "acknowledged_at" to state.format(conflict.acknowledgedAt),
        "validation_target_id" to null,
    )

    /** `GET scans/conflicts/`: a bare array of the caller's conflicts not yet acknowledged, oldest first. */
    fun conflicts(state: ServerState, call: Call): Reply =
        ok(toJson(state.scanConflicts.values.filter { it.accountId == call.account.id && it.acknowledgedAt == null }
            .map { conflictJson(state, it) }))

    /** `POST scans/conflicts/{id}/acknowledge/`: the caller's own conflict is marked reviewed (204); another's is 404. */
    fun acknowledge(state: ServerState, call: Call): Reply {
        val conflict = state.scanConflicts[call.param("id")]?.takeIf { it.accountId == call.account.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (conflict.acknowledgedAt == null) conflict.acknowledgedAt = state.now()
        return noContent()
    }
}
