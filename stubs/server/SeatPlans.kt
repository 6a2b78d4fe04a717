// Stand-in for the app's server: the seat plans (seat reservations) of an organisation's rides.
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The `organizations/{o}/rides/{ride}/seat-plan/` endpoints. A kept plan (state.rideSeatPlans, by
 * ride id) holds whether it is active, its snapshot and revision, and the seats of each vehicle of
 * the ride's consist (`seats`, by vehicle id; a vehicle left out has none). Only the organisation's
 * managers and dispatchers (and the admin) get here, for the organisation's own rides.
 */
internal object SeatPlans {

    /** The ride of the path, which must be the organisation's own (404 otherwise), with its plan. */
    private fun planOf(state: ServerState, call: Call, organization: Organization): Pair<Ride, JsonObject> {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.organizationId == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ride to state.rideSeatPlans.getOrPut(ride.id) { json("ride" to ride.id, "enabled" to false, "seats" to JsonObject()) }
    }

    private fun seatsOf(plan: JsonObject, vehicle: Vehicle): Int = plan.obj("seats")?.long(vehicle.id)?.toInt() ?: 0

    /** The seats [vehicle] has now: its fleet vehicle's published seat layout's, else the plan's (activation pins them into the plan). */
    private fun candidateSeatsOf(state: ServerState, plan: JsonObject, vehicle: Vehicle): Int =
        state.seatLayouts.values.firstOrNull { it.str("vehicle_id") == vehicle.id && it.bool("is_active") == true }
            ?.obj("published")?.int("seat_count") ?: seatsOf(plan, vehicle)

    /** The seats the consist has now, by vehicle, as a reassignment's fingerprint. */
    private fun fingerprint(state: ServerState, ride: Ride, plan: JsonObject): String =
        ride.vehicles.sortedBy { it.position }.joinToString(",") { "${it.id}:${candidateSeatsOf(state, plan, it)}" }

    /** Pins the consist's seats now into the plan, under a new snapshot and revision. */
    private fun pin(state: ServerState, ride: Ride, plan: JsonObject) {
        plan.add("seats", json(*ride.vehicles.map { it.id to candidateSeatsOf(state, plan, it) }.toTypedArray()))
        plan.addProperty("snapshot_id", UUID.randomUUID().toString())
        plan.addProperty("revision", (plan.long("revision") ?: 0L) + 1)
    }

    /**
     * SeatPlanReassignmentDto of an active plan whose pinned seats differ from the consist's seats now (a seat layout
     * published since): each held seat (an assignment, by its seat key) keeps its seat where the new plan has it, else is
     * offered the first free one; unavailable when the new plan has too few. Null while nothing changed.
     */
    private fun reassignmentJson(state: ServerState, ride: Ride, plan: JsonObject): JsonObject? {
        val vehicles = ride.vehicles.sortedBy { it.position }
        if (vehicles.all { candidateSeatsOf(state, plan, it) == seatsOf(plan, it) }) return null
        val seats = vehicles.flatMap { v -> (1..candidateSeatsOf(state, plan, v)).map { v to "${v.position}-$it" } }
        val held = state.rideSeats[ride.id].orEmpty()
        val free = seats.map { it.second }.filter { it !in held }.toMutableList()
        val assignments = held.entries.map { (key, reservation) ->
            val vehicle = vehicles.firstOrNull { it.position.toString() == key.substringBefore('-') }
            json("assignment_id" to key, "reservation_name" to (ride.tickets.firstOrNull { it.reservationId == reservation }?.reservationSurname ?: reservation),
                "passenger_index" to held.entries.filter { it.value == reservation }.indexOfFirst { it.key == key } + 1,
                "current_vehicle" to (vehicle?.name ?: ""), "current_seat" to key.substringAfter('-'),
                "suggested_seat_key" to if (seats.any { it.second == key }) key else free.removeFirstOrNull())
        }
        val unresolved = assignments.count { it.str("suggested_seat_key") == null }
        return json("available" to (unresolved == 0), "detail" to if (unresolved == 0) "" else "Nový plánek nemá dost míst pro $unresolved přidělených míst.",
            "expected_snapshot_id" to plan.str("snapshot_id"), "expected_candidate_fingerprint" to fingerprint(state, ride, plan), "changed" to true,
            "candidate_consist" to (ride.consistName ?: ""), "assignments" to assignments,
            "seat_choices" to seats.map { (v, key) -> json("seat_key" to key, "label" to v.name + " / " + key.substringAfter('-')) },
            "unresolved_count" to unresolved)
    }

    /** PublicRideSeatPlanDto: the consist's vehicles; the seats taken are the ride's reserved tickets not revoked. */
    private fun seatPlanJson(ride: Ride, plan: JsonObject): JsonObject {
        val seatCount = ride.vehicles.sumOf { seatsOf(plan, it) }
        val taken = ride.tickets.count { it.reservationId != null && it.status != "revoked" }
        return json(
            "snapshot_id" to plan.str("snapshot_id"),
            "revision" to (plan.long("revision") ?: 1L),
            "ride_id" to ride.id,
            "consist_name" to (ride.consistName ?: ""),
            "vehicles" to ride.vehicles.sortedBy { it.position }.map { json("vehicle_position" to it.position, "vehicle_label" to it.name, "layout" to null) },
            "seat_count" to seatCount,
            "available_count" to (seatCount - taken).coerceAtLeast(0),
        )
    }

    /**
     * `GET public/rides/{rideId}/seat-plan/` (PublicRideSeatPlanAvailabilityDto): an active plan with each vehicle's
     * seats laid out four to a row around the aisle, numbered from 1 (seat key "position-number"); a seat is
     * available unless a reservation holds it (state.rideSeats).
     */
    fun publicPlan(state: ServerState, call: Call): Reply {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val plan = state.rideSeatPlans[ride.id]?.takeIf { it.get("enabled")?.asBoolean == true }
        val held = state.rideSeats[ride.id].orEmpty()
        return ok(json("schema" to "M131PublicSeatPlanV1", "ride_id" to ride.id, "enabled" to (plan != null), "seat_plan" to plan?.let {
            seatPlanJson(ride, it).apply {
                add("vehicles", com.google.gson.Gson().toJsonTree(ride.vehicles.sortedBy { v -> v.position }.map { v ->
                    val count = seatsOf(it, v)
                    json("vehicle_position" to v.position, "vehicle_label" to v.name, "layout" to if (count == 0) null else json(
                        "layout_name" to v.name, "revision" to 1, "rows" to (count + 3) / 4, "columns" to 5,
                        "cells" to (0 until (count + 3) / 4).flatMap { row -> (0 until 5).mapNotNull { column ->
                            val number = row * 4 + (if (column < 2) column else column - 1) + 1
                            if (column == 2) json("row" to row, "column" to column, "kind" to "aisle", "label" to "")
                            else if (number > count) null
                            else "${v.position}-$number".let { key ->
                                json("row" to row, "column" to column, "kind" to "seat", "label" to "$number", "reservable" to true,
                                    "seat_key" to key, "available" to (key !in held))
                            }
                        } }))
                }))
                addProperty("available_count", ride.vehicles.sumOf { v -> seatsOf(it, v) } - held.size)
            }
        }))
    }

    /**
     * The seats [seatKeys] for a reservation of [count] tickets on [ride], kept for [reservationId]; without an active
     * plan none are asked for. Refused: another count, a seat not of the plan or held already.
     */
    fun hold(state: ServerState, ride: Ride, seatKeys: List<String>, count: Int, reservationId: () -> String): String? {
        val plan = state.rideSeatPlans[ride.id]?.takeIf { it.get("enabled")?.asBoolean == true } ?: return null
        if (seatKeys.size != count || seatKeys.toSet().size != count) return "Vyberte v plánku jedno místo pro každou jízdenku."
        val held = state.rideSeats.getOrPut(ride.id) { linkedMapOf() }
        val seats = ride.vehicles.flatMap { v -> (1..seatsOf(plan, v)).map { "${v.position}-$it" } }.toSet()
        if (seatKeys.any { it !in seats || it in held }) return "Vybraná místa už nejsou volná."
        val id = reservationId()
        seatKeys.forEach { held[it] = id }
        return null
    }

    /** ManagedRideSeatPlanDto: whether seats are reserved on the ride and, once they are, its plan. */
    fun plan(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        val enabled = plan.get("enabled")?.asBoolean ?: false
        return ok(json("enabled" to enabled, "seat_plan" to if (enabled) seatPlanJson(ride, plan) else null,
            "reassignment" to if (enabled) reassignmentJson(state, ride, plan) else null))
    }

    /** A seat plan action by its `action`: "activate" or "reassign"; any other 400. */
    fun action(state: ServerState, call: Call, organization: Organization): Reply = when (call.body.get("action")?.asString) {
        "activate" -> activate(state, call, organization)
        "reassign" -> reassign(state, call, organization)
        else -> detail(400, "Neznámá akce místenek.", "invalid_action")
    }

    /** Activates the plan, pinning the consist's seats: refused when it is active already or when no vehicle of the consist has seats. */
    private fun activate(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        if (plan.get("enabled")?.asBoolean == true) fail(detail(400, "Místenky jsou již aktivní.", "already_active"))
        if (ride.vehicles.none { candidateSeatsOf(state, plan, it) > 0 }) fail(detail(400, "Souprava nemá žádná místa k rezervaci.", "no_seats"))
        plan.addProperty("enabled", true)
        pin(state, ride, plan)
        return ok(json("message" to "Místenky byly aktivovány.", "seat_plan" to seatPlanJson(ride, plan)))
    }

    /**
     * Moves the held seats to the new plan and pins it (SeatPlanReassignRequest): refused when the plan is not active, when
     * the consist has no seats, when the snapshot or the fingerprint offered is not the current one (409), or when the seats
     * held, each moved to its replacement (else kept), are not each a different seat of the new plan.
     */
    private fun reassign(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        if (plan.get("enabled")?.asBoolean != true) fail(detail(400, "Místenky nejsou aktivní.", "not_active"))
        if (ride.vehicles.none { candidateSeatsOf(state, plan, it) > 0 }) fail(detail(400, "Souprava nemá žádná místa k rezervaci.", "no_seats"))
        if (call.body.str("expected_snapshot_id") != plan.str("snapshot_id") || call.body.str("expected_candidate_fingerprint") != fingerprint(state, ride, plan))
            fail(detail(409, "Souprava nebo plánek se mezitím změnily. Načtěte místenky znovu.", "stale_snapshot"))
        val seats = ride.vehicles.flatMap { v -> (1..candidateSeatsOf(state, plan, v)).map { "${v.position}-$it" } }.toSet()
        val held = state.rideSeats.getOrPut(ride.id) { linkedMapOf() }
        val moved = held.mapKeys { (key, _) -> call.body.obj("replacements")?.str(key) ?: key }
        if (moved.size != held.size || moved.keys.any { it !in seats }) fail(detail(400, "Každé přidělené místo musí dostat jiné místo nového plánku.", "invalid_replacements"))
        held.clear()
        held.putAll(moved)
        pin(state, ride, plan)
        return ok(json("message" to "Místa byla přesazena.", "seat_plan" to seatPlanJson(ride, plan)))
    }
}
