// Stand-in for the app's server: notices of a ride (delays, closures, changes) that its organisers publish and resolve.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/** A published notice of [rideId]; [resolvedAt] and [resolvedBy] are set once it is resolved. */
internal class RideNotice(
    val id: String, val rideId: Long, val kind: String, val message: String, val platform: String,
    val delayMinutes: Int?, val createdBy: Long, val createdAt: Instant,
    var resolvedAt: Instant? = null, var resolvedBy: Long? = null,
)

/**
 * `GET`/`POST rides/{rideId}/notices/` and `POST ride-notices/{id}/resolve/`. Anyone who sees the ride reads its
 * notices (`include_resolved=1` with the resolved ones); its organization's managers and dispatchers (and admins)
 * publish and resolve them. The kinds are [KINDS]: a delay needs its minutes, a platform change its platform.
 */
internal object RideNotices {
    private class Kind(val value: String, val label: String, val severity: String, val platform: Boolean = false, val delay: Boolean = false)

    private val KINDS = listOf(
        Kind("delay", "Zpoždění", "warning", delay = true),
        Kind("closure", "Výluka", "critical"),
        Kind("platform_change", "Změna nástupiště", "info", platform = true),
        Kind("change", "Změna", "info"),
    )

    /** RideNoticeOptionsDto, as RideDto's `notice_options`. */
    fun options(): JsonObject = json(
        "kind_choices" to KINDS.map {
            json("value" to it.value, "label" to it.label, "requires_platform" to it.platform, "requires_delay_minutes" to it.delay)
        },
        "railml_stop_choices" to emptyList<Any>(),
        "railml_stop_empty_label" to "Bez zastávky",
        "manual_station_label" to "Stanice",
        "valid_until_label" to "Platí do",
        "valid_until_empty_label" to "Do ukončení",
        "valid_until_help_text" to "",
        "auto_resolve_on_passage_label" to "Ukončit po průjezdu",
        "auto_resolve_on_passage_help_text" to "",
    )

    private fun canManage(account: Account, ride: Ride): Boolean =
        account.isAdmin || account.rolesIn(ride.organizationId).any { it == Roles.MANAGER || it == Roles.DISPATCHER }

    private fun rideOf(state: ServerState, call: Call, rideId: Long?): Ride =
        state.ridesVisibleTo(call.account).firstOrNull { it.id == rideId } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    fun noticeJson(state: ServerState, notice: RideNotice): JsonObject {
        val kind = KINDS.first { it.value == notice.kind }
        return json(
            "id" to notice.id, "kind" to notice.kind, "kind_label" to kind.label, "severity" to kind.severity,
            "message" to notice.message, "station_name" to "", "platform" to notice.platform,
            "delay_minutes" to notice.delayMinutes, "valid_from" to state.format(notice.createdAt), "valid_until" to null,
            "is_active" to (notice.resolvedAt == null),
            "created_by_name" to (state.accounts[notice.createdBy]?.displayName ?: ""),
            "resolved_at" to state.format(notice.resolvedAt),
            "resolved_by_name" to notice.resolvedBy?.let { state.accounts[it]?.displayName },
            // Only a manual end (resolve/) exists here; the app shows the label on an ended notice.
            "resolution_reason" to if (notice.resolvedAt == null) "" else "manual",
            "resolution_reason_label" to if (notice.resolvedAt == null) "" else "Ukončeno ručně",
            "created_at" to state.format(notice.createdAt), "updated_at" to state.format(notice.resolvedAt ?: notice.createdAt),
        )
    }

    fun list(state: ServerState, call: Call): Reply {
        val ride = rideOf(state, call, call.param("rideId").toLongOrNull())
        val all = call.query("include_resolved") == "1"
        return ok(toJson(state.rideNotices.filter { it.rideId == ride.id && (all || it.resolvedAt == null) }.map { noticeJson(state, it) }))
    }

    fun create(state: ServerState, call: Call): Reply {
        val ride = rideOf(state, call, call.param("rideId").toLongOrNull())
        if (!canManage(call.account, ride)) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val value = call.requireString("kind")
        val kind = KINDS.firstOrNull { it.value == value } ?: return fieldError("kind", "Neplatná hodnota \"$value\".")
        val message = call.requireString("message").trim()
        val platform = if (kind.platform) call.requireString("platform").trim() else ""
        val delay = call.body.get("delay_minutes")?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull()
        if (kind.delay && (delay == null || delay <= 0)) return fieldError("delay_minutes", "Zadejte zpoždění v minutách.")
        val notice = RideNotice(UUID.randomUUID().toString(), ride.id, kind.value, message, platform, delay.takeIf { kind.delay }, call.account.id, state.now())
        state.rideNotices += notice
        return created(noticeJson(state, notice))
    }

    fun resolve(state: ServerState, call: Call): Reply {
        val notice = state.rideNotices.firstOrNull { it.id == call.param("id") } ?: return detail(404, "Nenalezeno.", "not_found")
        val ride = rideOf(state, call, notice.rideId)
        if (!canManage(call.account, ride)) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        if (notice.resolvedAt != null) return detail(400, "Hlášení už bylo ukončeno.")
        notice.resolvedAt = state.now()
        notice.resolvedBy = call.account.id
        return ok(noticeJson(state, notice))
    }
}
