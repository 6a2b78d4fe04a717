// Stand-in for the app's server: the look-up of a ride sold by segments by its segment code (AllocateSegmentTask).
package server

/**
 * GET segment-allocations/{code}/: the ride whose segment sale is kept under [code] in ServerState.segmentRides (the
 * ride's id), with its organisation, event and route code (the sale's fingerprint). Like the organisation's other
 * allocation endpoints, only its managers and dispatchers (or an administrator) may ask.
 */
internal object SegmentAllocationLookup {
    fun lookup(state: ServerState, call: Call): Reply {
        val code = call.param("code")
        val config = state.segmentRides.obj(code) ?: return detail(404, "Úsek nenalezen.", "not_found")
        val ride = code.toLongOrNull()?.let { state.rides[it] } ?: return detail(404, "Jízda nenalezena.", "not_found")
        val roles = call.account.rolesIn(ride.organizationId)
        if (!call.account.isAdmin && roles.none { it == Roles.MANAGER || it == Roles.DISPATCHER }) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        return ok(json("organization_id" to ride.organizationId, "event_id" to ride.eventId, "ride_id" to ride.id, "route_code" to config.str("fingerprint")))
    }
}
