// Stand-in for the app's server: an organisation's seat blocks on a ride sold by segments, kept in ServerState.segmentSeatBlocks.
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
 * `release_block` (`block_ids`, a reason) or `allocate` (`request_ids`, the queue's requests: each gets the first free
 * seats of its leg held as an offer, SegmentBookings.offerSeats, out of the queue's order; `dry_run` only tells the
 * seats), `offer` (`request_id`, `hours` 1 to 168 the offer holds, `notify_email`) or `withdraw` (`request_id`, a
 * reason; the request leaves the queue); one answer per operation id. A blocked seat is taken for the public booking as a held one is
 * (SegmentBookings.taken). The queue lists the ride's requests still waiting or offered, numbered in the order they
 * came (`request_no`). M131Server checks the organisation (managers, dispatchers).
 */
internal object SegmentAllocations {
    private const val PAGE = 40

    private fun rideOf(state: ServerState, call: Call, event: ManagedEvent): Pair<Ride, JsonObject> {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: fail(detail(404, "Jízda nenalezena.", "not_found"))
        return ride to (state.segmentRides.obj(ride.id.toString()) ?: fail(detail(404, "Jízda se neprodává po úsecích.", "not_segment_ride")))
    }

    private fun blocksOf(state: ServerState, rideId: Long) = state.segmentSeatBlocks.values.filter { it.long("ride_id") == rideId }

    private fun queueOf(state: ServerState, rideId: Long) =
        state.segmentBookings.values.filter { it.long("ride_id") == rideId && it.has("request_no") && it.str("state") in setOf("queued", "offered") }

    /** SegmentQueueRequestDto of a queued request; an offered one with its offer. */
    private fun queueJson(entry: JsonObject): JsonObject {
        val contact = entry.obj("contact")!!
        val offered = entry.str("state") == "offered"
        return json("id" to entry.long("request_no").toString(), "entry_id" to entry.str("id"), "state" to if (offered) "offered" else "waiting",
            "created_at" to entry.str("created_at"), "surname" to contact.str("surname"), "email" to contact.str("email"), "phone" to contact.str("phone"),
            "note" to contact.str("customer_note").orEmpty(), "requested_quote" to entry.obj("quote"), "request_payload" to JsonObject(),
            "offer" to if (offered) json("schema" to "M131SegmentQueueOfferV1", "offer_id" to entry.str("id"), "version" to entry.long("version"),
                "status" to "offered", "active" to true, "expires_at" to entry.str("hold_expires_at"), "quote" to entry.obj("quote")) else null)
    }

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
            "blocks" to blocks.drop(offset).take(PAGE).map { blockJson(state, ride, config, it) }, "queue" to queueOf(state, ride.id).map { queueJson(it) },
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
        state.segmentBookings.values.firstOrNull { it.long("ride_id") == ride.id && it.str("allocation_operation_id") == operation }?.let { return ok(it.obj("allocation")!!) }
        val reason = body.str("reason")?.trim().orEmpty()
        if (reason.isEmpty() && body.str("action") !in setOf("allocate", "offer")) return fieldError("reason", "Uveďte důvod.")
        fun request() = queueOf(state, ride.id).firstOrNull { it.long("request_no").toString() == body.str("request_id") } ?: fail(detail(404, "Žádost ve frontě nenalezena.", "not_found"))
        fun answered(entries: List<JsonObject>, answer: JsonObject): Reply {
            entries.forEach { it.addProperty("allocation_operation_id", operation); it.add("allocation", answer) }
            return ok(answer)
        }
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
            "allocate" -> {
                val requests = body.arr("request_ids").map { id -> queueOf(state, ride.id).firstOrNull { it.long("request_no").toString() == id.asString }
                    ?: return detail(404, "Žádost ve frontě nenalezena.", "not_found") }
                if (requests.isEmpty()) return fieldError("request_ids", "Vyberte žádost.")
                if (requests.any { it.str("state") != "queued" }) return detail(409, "Žádost už má nabídku.", "already_offered")
                val dryRun = body.bool("dry_run") == true
                val seats = requests.map { SegmentBookings.offerSeats(state, ride, config, it, true) ?: return detail(409, "Na úseku žádosti není dost volných míst.", "seats_short") }
                if (dryRun) return ok(json("status" to "preview", "message" to "Žádosti lze přidělit místa.", "seat_keys" to seats.flatten()))
                val given = requests.flatMap { SegmentBookings.offerSeats(state, ride, config, it) ?: return detail(409, "Na úseku žádosti není dost volných míst.", "seats_short") }
                return answered(requests, json("status" to "offered", "message" to "Místa byla přidělena, nabídka odešla e-mailem.", "seat_keys" to given, "block_id" to null))
            }
            "offer" -> {
                val entry = request()
                if (entry.str("state") != "queued") return detail(409, "Žádost už má nabídku.", "already_offered")
                val hours = body.long("hours")?.takeIf { it in 1..168 } ?: return fieldError("hours", "Zadejte 1 až 168 hodin.")
                val mail = body.bool("notify_email") != false
                val given = SegmentBookings.offerSeats(state, ride, config, entry, minutes = hours * 60, mail = mail)
                    ?: return detail(409, "Na úseku žádosti není dost volných míst.", "seats_short")
                return answered(listOf(entry), json("status" to "offered", "message" to if (mail) "Nabídka odešla e-mailem." else "Nabídka je připravena.", "seat_keys" to given))
            }
            "withdraw" -> {
                val entry = request()
                entry.addProperty("state", "withdrawn")
                entry.addProperty("withdraw_reason", reason)
                return answered(listOf(entry), json("status" to "withdrawn", "message" to "Žádost byla vyřazena."))
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
    }
}
