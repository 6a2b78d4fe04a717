// Stand-in for the app's server: the organisation's management of a ride's segment bookings, computed from ServerState.segmentBookings.
package server

import com.google.gson.JsonObject

/**
 * GET organizations/{o}/reservation-events/{e}/rides/{r}/segment-report/ (SegmentRideReportDto, schema
 * M131SegmentReportV1): a ride sold by segments (ServerState.segmentRides) with its sections (as the event's
 * report counts them, SegmentReports), its stops with the people boarding, alighting and riding through, and
 * its live segment bookings (held while their hold lasts, or confirmed) as booking rows: leg, state, people,
 * seats and payment. `edge_id` keeps the bookings riding that section, `visit_id` those boarding or alighting
 * there; an unknown section or stop is refused. M131Server checks the organisation (managers, dispatchers).
 */
internal object SegmentManagement {
    fun rideReport(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: return detail(404, "Jízda nenalezena.", "not_found")
        val config = state.segmentRides.obj(ride.id.toString()) ?: return detail(404, "Jízda se neprodává po úsecích.", "not_segment_ride")
        val visits = config.arr("visits").map { it.asJsonObject }
        val summary = SegmentReports.rideReport(state, event, ride)
        val bookings = state.segmentBookings.values.filter { it.long("ride_id") == ride.id && SegmentBookings.live(state, it) }
        fun people(b: JsonObject) = b.obj("quote")!!.arr("lines").sumOf { it.asJsonObject.long("quantity")!!.toInt() }
        fun kind(b: JsonObject) = if (b.str("state") == "held") "held" else if (b.str("reservation_id") in state.reservationPayments) "confirmed" else "payment_pending"
        fun counts(list: List<JsonObject>) = list.groupBy(::kind).mapValues { (_, of) -> of.sumOf(::people) }.let {
            json("confirmed" to (it["confirmed"] ?: 0), "held" to (it["held"] ?: 0), "payment_pending" to (it["payment_pending"] ?: 0))
        }
        val edge = call.query("edge_id")?.takeIf { it.isNotBlank() }?.let { id ->
            (1 until visits.size).firstOrNull { "${ride.id}-$it" == id }?.minus(1) ?: return detail(400, "Neznámý úsek jízdy.", "unknown_edge")
        }
        val visit = call.query("visit_id")?.takeIf { it.isNotBlank() }?.let { id ->
            visits.indexOfFirst { it.str("id") == id }.takeIf { it >= 0 } ?: return detail(400, "Neznámá zastávka jízdy.", "unknown_visit")
        }
        val rows = bookings.filter { b ->
            val from = b.long("from")!!.toInt()
            val to = b.long("to")!!.toInt()
            (edge == null || edge in from until to) && (visit == null || visit == from || visit == to)
        }
        return ok(json(
            "schema" to "M131SegmentReportV1", "ride_id" to ride.id, "snapshot_at" to state.format(state.now()),
            "sales_open" to summary.get("sales_open"), "capacity" to summary.get("capacity"), "blocked" to 0, "block_definition" to "",
            "edges" to summary.get("edges"), "od" to summary.get("od"), "recommendations" to summary.get("recommendations"),
            "visits" to visits.mapIndexed { index, v ->
                json("visit_id" to v.str("id"), "name" to v.str("name"),
                    "board" to counts(bookings.filter { it.long("from")!!.toInt() == index }),
                    "alight" to counts(bookings.filter { it.long("to")!!.toInt() == index }),
                    "through" to counts(bookings.filter { it.long("from")!! < index && index < it.long("to")!! }))
            },
            "booking_rows" to rows.map { b ->
                val seated = b.obj("seats")?.entrySet()?.sumOf { it.value.asJsonArray.size() } ?: 0
                json("booking_id" to b.str("id"), "reservation_id" to b.str("reservation_id"),
                    "from_name" to visits[b.long("from")!!.toInt()].str("name"), "to_name" to visits[b.long("to")!!.toInt()].str("name"),
                    "direction" to "outbound", "state" to kind(b), "people" to people(b), "seated" to seated,
                    "unseated" to (people(b) - seated).coerceAtLeast(0), "paid" to (b.str("reservation_id") in state.reservationPayments))
            },
            "booking_rows_total" to rows.size, "booking_rows_truncated" to false,
            "seat_history" to emptyList<Any>(), "seat_history_truncated" to false,
        ))
    }
}
