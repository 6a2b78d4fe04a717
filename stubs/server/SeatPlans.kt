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

    /** ManagedRideSeatPlanDto: whether seats are reserved on the ride and, once they are, its plan. */
    fun plan(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        val enabled = plan.get("enabled")?.asBoolean ?: false
        return ok(json("enabled" to enabled, "seat_plan" to if (enabled) seatPlanJson(ride, plan) else null, "reassignment" to null))
    }

    /** Activates the plan: refused when it is active already or when no vehicle of the consist has seats. */
    fun activate(state: ServerState, call: Call, organization: Organization): Reply {
        val (ride, plan) = planOf(state, call, organization)
        if (plan.get("enabled")?.asBoolean == true) fail(detail(400, "Místenky jsou již aktivní.", "already_active"))
        if (ride.vehicles.none { seatsOf(plan, it) > 0 }) fail(detail(400, "Souprava nemá žádná místa k rezervaci.", "no_seats"))
        plan.addProperty("enabled", true)
        plan.addProperty("snapshot_id", UUID.randomUUID().toString())
        plan.addProperty("revision", (plan.long("revision") ?: 0L) + 1)
        return ok(json("message" to "Místenky byly aktivovány.", "seat_plan" to seatPlanJson(ride, plan)))
    }
}
