// Stand-in for the app's server: a reservation event's segment report, computed from its rides' stops and tickets.
package server

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * GET organizations/{o}/reservation-events/{e}/segment-report/ (SegmentEventReportDto, schema
 * M131SegmentEventReportV1): the event's rides from `from_date` to `to_date` (ISO dates, either left
 * out), `offset` and `limit` paging them; each ride's segments between its consecutive stops (its
 * map's stops, else its route's ends; a segment ride's configured stops) with the reserved tickets on
 * them (all ride the whole route: paid ones confirmed, the others awaiting payment) and the live
 * segment bookings on the sections they ride (held while their hold lasts), the journeys from stop
 * to stop and no recommendations. M131Server checks the organisation first.
 */
internal object SegmentReports {
    private fun date(call: Call, name: String): LocalDate? = call.query(name)?.takeIf { it.isNotBlank() }?.let {
        try { LocalDate.parse(it) } catch (error: DateTimeParseException) { fail(detail(400, "Datum musí mít tvar RRRR-MM-DD.", "invalid_date")) }
    }

    private fun stops(state: ServerState, ride: Ride): List<String> =
        state.rideMaps.getAsJsonObject(ride.id.toString())?.getAsJsonArray("stops")?.map { it.asJsonObject.str("name").orEmpty() }
            ?: ride.routeName.orEmpty().split(" – ").filter { it.isNotBlank() }

    fun eventReport(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val from = date(call, "from_date")
        val to = date(call, "to_date")
        if (from != null && to != null && to.isBefore(from)) return detail(400, "Konec období je před jeho začátkem.", "invalid_range")
        val offset = call.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 40
        val zone = ZoneId.of("Europe/Prague")
        val rides = state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }.filter { ride ->
            val day = ride.startsAt.atZone(zone).toLocalDate()
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }
        val page = rides.drop(offset).take(limit)
        return ok(json(
            "schema" to "M131SegmentEventReportV1", "total_rides" to rides.size, "offset" to offset,
            "next_offset" to (offset + page.size).takeIf { it < rides.size }, "whole_event_totals" to (from == null && to == null),
            "rides" to page.map { rideReport(state, event, it) }, "warnings" to emptyList<String>(),
        ))
    }

    internal fun rideReport(state: ServerState, event: ManagedEvent, ride: Ride): com.google.gson.JsonObject {
        val capacity = ride.edits.get("reservation_capacity")?.takeIf { !it.isJsonNull }?.asInt ?: ride.capacity
        // A ride sold by segments: its stops are its configuration's, and a live segment booking counts only on the
        // sections between its stops (held while its hold lasts); its tickets don't ride the whole route.
        val segment = state.segmentRides.obj(ride.id.toString())
        val bookings = state.segmentBookings.values.filter { it.long("ride_id") == ride.id && SegmentBookings.live(state, it) }
        val bookedTickets = bookings.mapNotNull { it.str("reservation_id") }.toSet()
        val whole = ride.tickets.filter { it.reservationId == null || it.reservationId !in bookedTickets }
        val paid = whole.count { it.reservationId == null || it.reservationId in state.reservationPayments }
        val pending = whole.size - paid
        val stops = segment?.arr("visits")?.map { it.asJsonObject.str("name").orEmpty() } ?: stops(state, ride)
        fun kind(b: com.google.gson.JsonObject) = if (b.str("state") == "held") "held" else if (b.str("reservation_id") in state.reservationPayments) "paid" else "pending"
        fun people(list: List<com.google.gson.JsonObject>) = list.groupBy(::kind)
            .mapValues { (_, of) -> of.sumOf { b -> b.obj("quote")!!.arr("lines").sumOf { it.asJsonObject.long("quantity")!!.toInt() } } }
        val edges = stops.zipWithNext().mapIndexed { index, (from, to) ->
            val on = people(bookings.filter { it.long("from")!! <= index && index < it.long("to")!! })
            val edgePaid = paid + (on["paid"] ?: 0)
            val edgePending = pending + (on["pending"] ?: 0)
            val held = on["held"] ?: 0
            json(
                "edge_id" to "${ride.id}-${index + 1}", "from_name" to from, "to_name" to to, "capacity" to capacity, "blocked" to 0,
                "confirmed" to edgePaid, "held" to held, "payment_pending" to edgePending, "unresolved" to 0, "paid_confirmed" to edgePaid,
                "free" to (capacity - edgePaid - edgePending - held).coerceAtLeast(0),
                "occupancy_percent" to if (capacity == 0) null else "%.1f".format(java.util.Locale.ROOT, 100.0 * (edgePaid + edgePending + held) / capacity),
            )
        }
        val journeys = (if (stops.size < 2 || whole.isEmpty()) emptyList() else listOf(json(
            "from_name" to stops.first(), "to_name" to stops.last(), "confirmed" to paid, "held" to 0, "payment_pending" to pending,
            "provisional" to 0, "unresolved" to 0,
        ))) + bookings.groupBy { it.long("from")!!.toInt() to it.long("to")!!.toInt() }.map { (leg, list) ->
            val on = people(list)
            json("from_name" to stops[leg.first], "to_name" to stops[leg.second], "confirmed" to (on["paid"] ?: 0), "held" to (on["held"] ?: 0),
                "payment_pending" to (on["pending"] ?: 0), "provisional" to 0, "unresolved" to 0)
        }
        return json(
            "ride_id" to ride.id, "capacity" to capacity, "sales_open" to PublicReservations.bookable(state, event, ride),
            "edges" to edges, "od" to journeys, "recommendations" to emptyList<String>(),
        )
    }
}
