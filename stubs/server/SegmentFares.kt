// Stand-in for the app's server: the fare revisions of a ride sold by segments, kept in its ServerState.segmentRides configuration.
package server

import com.google.gson.JsonObject

/**
 * GET organizations/{o}/reservation-events/{e}/rides/{r}/segment-booking/ (SegmentManagementContextDto, schema
 * M131SegmentFareManagementV1): the ride's active fare revision (its `section_prices`, revision `fare_revision`, 1
 * unless set), the prepared one when the configuration has `prepared_section_prices`, and the inventory (its
 * acceptance epoch is the active revision's number). POST the same by `action`: `review` (a prepared revision against
 * the active one: the price per section by category before and after, and a token that names the two) and `activate`
 * (the reviewed revision at the inventory it was shown at and with the review's token: its prices become the ride's,
 * so the public booking's quotes use them). M131Server checks the organisation (managers, dispatchers read; managers write).
 */
internal object SegmentFares {
    private fun rideOf(state: ServerState, call: Call, event: ManagedEvent): Pair<Ride, JsonObject> {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: fail(detail(404, "Jízda nenalezena.", "not_found"))
        return ride to (state.segmentRides.obj(ride.id.toString()) ?: fail(detail(404, "Jízda se neprodává po úsecích.", "not_segment_ride")))
    }

    private fun number(config: JsonObject) = (config.long("fare_revision") ?: 1).toInt()

    private fun revision(ride: Ride, number: Int, status: String, prices: JsonObject) = json(
        "id" to "fare-${ride.id}-$number", "revision" to number, "status" to status, "edit_version" to 1, "content" to json("section_prices" to prices))

    private fun prepared(ride: Ride, config: JsonObject) = config.obj("prepared_section_prices")?.let { revision(ride, number(config) + 1, "prepared", it) }

    fun context(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (ride, config) = rideOf(state, call, event)
        val active = revision(ride, number(config), "active", config.obj("section_prices") ?: JsonObject())
        return ok(json("schema" to "M131SegmentFareManagementV1", "ride_id" to ride.id, "table_edit_version" to 1,
            "active_revision" to active, "latest_prepared_revision" to prepared(ride, config), "options" to JsonObject(),
            "inventory" to json("inventory_id" to "segment-${ride.id}", "sales_open" to SegmentBookings.salesOpen(state, ride),
                "acceptance_epoch" to number(config), "fare_revision_id" to active.str("id")),
            "supports_fare_review" to true))
    }

    fun command(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (ride, config) = rideOf(state, call, event)
        if (!call.account.isAdmin && Roles.MANAGER !in call.account.rolesIn(event.organizationId)) return detail(403, "Ceník úseků mění správce.", "permission_denied")
        val body = call.body
        val target = prepared(ride, config)?.takeIf { it.str("id") == body.str("revision_id") } ?: return detail(404, "Připravený ceník nenalezen.", "not_found")
        val activeId = "fare-${ride.id}-${number(config)}"
        val token = "$activeId:${target.str("id")}"
        when (body.str("action")) {
            "review" -> {
                val before = config.obj("section_prices") ?: JsonObject()
                val after = config.obj("prepared_section_prices")!!
                return ok(json("schema" to "M131SegmentFareReviewV1", "token" to token, "page" to 1, "review_action" to body.str("review_action"),
                    "revision_id" to target.str("id"), "changes" to config.arr("categories").map { it.asJsonObject }.map { category ->
                        json("category" to category.str("name"), "before" to before.str(category.str("id")!!), "after" to after.str(category.str("id")!!))
                    }))
            }
            "activate" -> {
                if (body.str("review_token") != token) return detail(409, "Porovnání cen neodpovídá. Načtěte je znovu.", "review_required")
                if (body.str("expected_fare_revision_id") != activeId || body.long("expected_epoch")?.toInt() != number(config)) {
                    return detail(409, "Ceník se mezitím změnil. Obnovte přehled.", "stale_inventory")
                }
                config.add("section_prices", config.remove("prepared_section_prices"))
                config.addProperty("fare_revision", number(config) + 1)
                return ok(json("status" to "accepted", "active_revision_id" to target.str("id")))
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
    }
}
