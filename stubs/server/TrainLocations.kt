// Stand-in for the app's server: the train's position that a ride's crew shares from one device, in sessions.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime

/** A sharing session of [rideId] from [deviceId]; [samples] are the positions received, by the sample's id. */
internal class TrainLocationShare(
    val id: String, val rideId: Long, val deviceId: String, val accountId: Long, val startedAt: Instant,
    var endedAt: Instant? = null, var endReason: String = "", val samples: LinkedHashMap<String, JsonObject> = linkedMapOf(),
)

/**
 * `POST`/`GET rides/{id}/location-sharing/`, `POST rides/{rideId}/location-sharing/{sessionId}/samples/` and
 * `…/stop/`. The ride's organization's managers, dispatchers and drivers (and admins) share its position from a
 * device registered to them, one active session a ride; positions count only inside the ride's window (an hour
 * before its start to an hour after its end).
 */
internal object TrainLocations {
    private const val MARGIN_SECONDS = 3600L

    private fun rideOf(state: ServerState, call: Call, rideId: Long?): Ride {
        val ride = state.ridesVisibleTo(call.account).firstOrNull { it.id == rideId } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val roles = call.account.rolesIn(ride.organizationId)
        if (!call.account.isAdmin && listOf(Roles.MANAGER, Roles.DISPATCHER, Roles.DRIVER).none { it in roles }) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
        return ride
    }

    private fun window(state: ServerState, ride: Ride) = arrayOf(
        "sharing_allowed_from" to state.format(ride.startsAt.minusSeconds(MARGIN_SECONDS)),
        "sharing_allowed_until" to state.format(ride.endsAt.plusSeconds(MARGIN_SECONDS)),
        "server_now" to state.format(state.now()),
    )

    private fun shareJson(state: ServerState, ride: Ride, share: TrainLocationShare) = json(
        "id" to share.id, "ride_id" to share.rideId, "device_id" to share.deviceId,
        "started_at" to state.format(share.startedAt), "ended_at" to state.format(share.endedAt), "end_reason" to share.endReason,
        "last_sample_at" to share.samples.values.lastOrNull()?.get("recorded_at")?.asString,
        "is_active" to (share.endedAt == null), *window(state, ride),
    )

    private fun ownShare(state: ServerState, call: Call): Pair<Ride, TrainLocationShare> {
        val ride = rideOf(state, call, call.param("rideId").toLongOrNull())
        val share = state.trainLocationShares[call.param("sessionId")]?.takeIf { it.rideId == ride.id && it.accountId == call.account.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ride to share
    }

    fun start(state: ServerState, call: Call): Reply {
        val ride = rideOf(state, call, call.param("id").toLongOrNull())
        val deviceId = call.requireString("device_id")
        if (state.devices[deviceId]?.accountId != call.account.id) return fieldError("device_id", "Zařízení není registrováno k tomuto účtu.")
        val id = call.requireString("session_id")
        state.trainLocationShares[id]?.let { return if (it.rideId == ride.id && it.deviceId == deviceId) ok(shareJson(state, ride, it)) else fieldError("session_id", "Relace už existuje.") }
        if (state.trainLocationShares.values.any { it.rideId == ride.id && it.endedAt == null && it.deviceId != deviceId }) {
            return detail(409, "Polohu této jízdy už sdílí jiné zařízení.", "conflict")
        }
        // A new session of the same device replaces its earlier one.
        state.trainLocationShares.values.filter { it.rideId == ride.id && it.endedAt == null }.forEach { it.endedAt = state.now(); it.endReason = "replaced" }
        val share = TrainLocationShare(id, ride.id, deviceId, call.account.id, state.now())
        state.trainLocationShares[id] = share
        return created(shareJson(state, ride, share))
    }

    fun status(state: ServerState, call: Call): Reply {
        val ride = rideOf(state, call, call.param("id").toLongOrNull())
        val deviceId = call.query("device_id")
        val share = state.trainLocationShares.values.lastOrNull { it.rideId == ride.id && it.endedAt == null && it.deviceId == deviceId }
        return ok(json("active_session" to share?.let { shareJson(state, ride, it) }, *window(state, ride)))
    }

    fun samples(state: ServerState, call: Call): Reply {
        val (ride, share) = ownShare(state, call)
        if (share.endedAt != null) return detail(400, "Relace sdílení polohy je ukončená.")
        val from = ride.startsAt.minusSeconds(MARGIN_SECONDS)
        val until = ride.endsAt.plusSeconds(MARGIN_SECONDS)
        val results = call.body.getAsJsonArray("samples")?.map { it.asJsonObject }.orEmpty().map { sample ->
            val id = sample.get("id").asString
            val recorded = runCatching { OffsetDateTime.parse(sample.get("recorded_at").asString).toInstant() }.getOrNull()
            val status = when {
                id in share.samples -> "duplicate"
                recorded == null || recorded < from || recorded > until || !sample.has("latitude") || !sample.has("longitude") -> "rejected"
                else -> "accepted".also { share.samples[id] = sample }
            }
            json("id" to id, "status" to status)
        }
        fun count(status: String) = results.count { it.get("status").asString == status }
        return ok(json("accepted" to count("accepted"), "duplicate" to count("duplicate"), "rejected" to count("rejected"), "results" to results))
    }

    fun stop(state: ServerState, call: Call): Reply {
        val (ride, share) = ownShare(state, call)
        if (share.endedAt == null) {
            share.endedAt = call.body.get("ended_at")?.asString?.let { runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull() } ?: state.now()
            share.endReason = call.body.get("reason")?.asString ?: "user"
        }
        return ok(shareJson(state, ride, share))
    }
}
