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
        return ok(json("enabled" to enabled, "seat_plan" to if (enabled) seatPlanJson(ride, plan) else null, "reassignment" to null))
    }

    /** A seat plan action by its `action`: "activate" only; any other 400. */
    fun action(state: ServerState, call: Call, organization: Organization): Reply =
        if (call.body.get("action")?.asString == "activate") activate(state, call, organization)
        else detail(400, "Neznámá akce místenek.", "invalid_action")

    /** Activates the plan: refused when it is active already or when no vehicle of the consist has seats. */
    private fun activate(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        if (plan.get("enabled")?.asBoolean == true) fail(detail(400, "Místenky jsou již aktivní.", "already_active"))
        if (ride.vehicles.none { seatsOf(plan, it) > 0 }) fail(detail(400, "Souprava nemá žádná místa k rezervaci.", "no_seats"))
        plan.addProperty("enabled", true)
        plan.addProperty("snapshot_id", UUID.randomUUID().toString())
        plan.addProperty("revision", (plan.long("revision") ?: 0L) + 1)
        return ok(json("message" to "Místenky byly aktivovány.", "seat_plan" to seatPlanJson(ride, plan)))
    }
}
