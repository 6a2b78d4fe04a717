// Stand-in for the app's server: an organisation's seat blocks on a ride sold by segments (job 68, allocations), kept in ServerState.segmentSeatBlocks.
package server

import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.util.UUID

/**
 * GET organizations/{o}/events/{e}/rides/{r}/segment-allocations/ (SegmentAllocationContextDto, schema
 * M131SegmentAllocationManagementV1): the ride's stops, the whole route's seats (free unless a live segment booking
 * or an active block holds them anywhere on it), the acceptance epoch (counting the blocks' changes), the blocks in
 * pages of 40 from `offset`, the policy and what the caller may do. POST the same runs an `action`: `block` (its
 * plan's leg and seats, at the epoch it was shown, a reason, an optional `expires_at`, which is only shown) or
 * `release_block` (`block_ids`, a reason); one answer per operation id. A blocked seat is taken for the public
 * booking as a held one is (SegmentBookings.taken). M131Server checks the organisation (managers, dispatchers).
 */
internal object SegmentAllocations {
    private const val PAGE = 40

    private fun rideOf(state: ServerState, call: Call, event: ManagedEvent): Pair<Ride, JsonObject> {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: fail(detail(404, "Jízda nenalezena.", "not_found"))
        return ride to (state.segmentRides.obj(ride.id.toString()) ?: fail(detail(404, "Jízda se neprodává po úsecích.", "not_segment_ride")))
    }

    private fun blocksOf(state: ServerState, rideId: Long) = state.segmentSeatBlocks.values.filter { it.long("ride_id") == rideId }

    private fun epoch(state: ServerState, rideId: Long): Int = 1 + blocksOf(state, rideId).sumOf { if (it.str("released_at") == null) 1 else 2 }

    /** The seats that active blocks hold on the ride between stop positions [from] and [to]. */
    fun blocked(state: ServerState, rideId: Long, from: Int, to: Int): Set<String> =
        blocksOf(state, rideId).filter { it.str("released_at") == null && it.long("from")!! < to && from < it.long("to")!! }
            .flatMap { block -> block.arr("seat_keys").map { it.asString } }.toSet()

    private fun blockJson(state: ServerState, ride: Ride, config: JsonObject, block: JsonObject) = json(
        "id" to block.str("id"), "group_id" to block.str("id"), "kind" to "operator", "ride_id" to ride.id, "direction" to "outbound",
        "path" to SegmentBookings.pathJson(state, ride, config, block.long("from")!!.toInt(), block.long("to")!!.toInt()),
        "seat_keys" to block.arr("seat_keys"), "reason" to block.str("reason"), "created_at" to block.str("created_at"),
        "expires_at" to block.str("expires_at"), "released_at" to block.str("released_at"),
    )

    fun context(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (ride, config) = rideOf(state, call, event)
        val last = SegmentBookings.visits(config).size - 1
        val taken = SegmentBookings.taken(state, ride.id, 0, last, null)
        val offset = call.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val blocks = blocksOf(state, ride.id).reversed()
        val manager = call.account.isAdmin || Roles.MANAGER in call.account.rolesIn(event.organizationId)
        return ok(json(
            "schema" to "M131SegmentAllocationManagementV1", "ride_id" to ride.id,
            "route" to json("schema" to "M131SegmentRouteV1", "fingerprint" to config.str("fingerprint"),
                "visits" to (0..last).map { SegmentBookings.visitJson(state, ride, config, it) }),
            "availability" to json("ride_id" to ride.id, "acceptance_epoch" to epoch(state, ride.id), "sales_open" to SegmentBookings.salesOpen(state, ride),
                "path" to SegmentBookings.pathJson(state, ride, config, 0, last),
                "seats" to SegmentBookings.seats(config).map { it.deepCopy().apply { addProperty("available", it.str("seat_key") !in taken) } }),
            "blocks" to blocks.drop(offset).take(PAGE).map { blockJson(state, ride, config, it) }, "queue" to emptyList<Any>(),
            "offset" to offset, "has_more" to (blocks.size > offset + PAGE), "page_size" to PAGE,
            "policy" to json("deadline_releases_claims" to false, "customer_hold_minutes" to (config.long("hold_minutes") ?: 10), "queue_offer_default_hours" to 3),
            "permissions" to json("manage_allocations" to manager, "review_money_unknown" to manager),
        ))
    }

    fun command(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (ride, config) = rideOf(state, call, event)
        if (!call.account.isAdmin && Roles.MANAGER !in call.account.rolesIn(event.organizationId)) return detail(403, "Blokace míst spravuje správce.", "permission_denied")
        val body = call.body
        val operation = call.requireString("operation_id")
        state.segmentSeatBlocks.values.firstOrNull { it.str("operation_id") == operation || it.str("release_operation_id") == operation }
            ?.let { return ok(json("status" to "ok", "block_id" to it.str("id"), "acceptance_epoch" to epoch(state, ride.id))) }
        val reason = body.str("reason")?.trim().orEmpty()
        if (reason.isEmpty()) return fieldError("reason", "Uveďte důvod.")
        val now = state.format(state.now())
        when (body.str("action")) {
            "block" -> {
                val plan = body.arr("plans").singleOrNull()?.asJsonObject ?: return fieldError("plans", "Zadejte jeden úsek.")
                if (plan.long("acceptance_epoch")?.toInt() != epoch(state, ride.id)) return detail(409, "Obsazenost se mezitím změnila. Obnovte přehled.", "stale_epoch")
                val from = SegmentBookings.position(config, plan.str("from_visit_id"))
                val to = SegmentBookings.position(config, plan.str("to_visit_id"))
                if (from < 0 || to <= from) return fieldError("plans", "Neplatný úsek jízdy.")
                val keys = plan.arr("seat_keys").map { it.asString }.distinct()
                if (keys.isEmpty()) return fieldError("seat_keys", "Vyberte místa k blokaci.")
                if (keys.any { key -> SegmentBookings.seats(config).none { it.str("seat_key") == key } }) return fieldError("seat_keys", "Neznámé místo.")
                if (keys.any { it in SegmentBookings.taken(state, ride.id, from, to, null) }) return detail(409, "Některé místo už je obsazené nebo blokované.", "seat_conflict")
                val expires = body.str("expires_at")?.let { runCatching { state.format(OffsetDateTime.parse(it).toInstant()) }.getOrNull() ?: return fieldError("expires_at", "Neplatná lhůta.") }
                val id = UUID.randomUUID().toString()
                state.segmentSeatBlocks[id] = json("id" to id, "ride_id" to ride.id, "from" to from, "to" to to, "seat_keys" to keys, "reason" to reason,
                    "created_at" to now, "expires_at" to expires, "released_at" to null, "operation_id" to operation)
                return created(json("status" to "ok", "block_id" to id, "acceptance_epoch" to epoch(state, ride.id)))
            }
            "release_block" -> {
                val blocks = body.arr("block_ids").map { id -> blocksOf(state, ride.id).firstOrNull { it.str("id") == id.asString } ?: return detail(404, "Blokace nenalezena.", "not_found") }
                if (blocks.isEmpty() || blocks.any { it.str("released_at") != null }) return detail(409, "Blokace už je uvolněná.", "already_released")
                blocks.forEach { it.addProperty("released_at", now); it.addProperty("release_operation_id", operation); it.addProperty("release_reason", reason) }
                return ok(json("status" to "ok", "block_id" to blocks.first().str("id"), "acceptance_epoch" to epoch(state, ride.id)))
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
    }
}
