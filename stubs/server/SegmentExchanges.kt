// Stand-in for the app's server: the exchange of a booked segment for another leg of its ride, kept in ServerState.segmentExchanges.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID

/**
 * GET organizations/{o}/reservation-events/{e}/segment-exchanges/{booking}/ (SegmentExchangeContextDto, schema
 * M131SegmentExchangeContextV1): the booking (a confirmed segment booking of the event's ride, SegmentBookings), the
 * ride's catalogue with a price cell per leg and category, the booking's exchanges, cash as the only method. POST the
 * same runs an `action`: `quote` (a fare payload: its quote and the leg's seats, the booking's own aside), `prepare`
 * (the booking's version, a reason, the fare and the seats: a replacement booking holds them, the difference is a
 * top-up or a refund), and on an exchange (`exchange_id`) `cash-received`, `finalize`, `cash-refund-paid` (each with
 * the manager's proof for exactly that purpose, POST O/segment-money-authorize/) or `abort`. One answer per operation
 * id. Finalizing confirms the replacement under the source's reservation and frees the source's seats.
 * M131Server checks the organisation and the event (managers, dispatchers).
 */
internal object SegmentExchanges {
    private fun minor(czk: String?) = BigDecimal(czk ?: "0").movePointRight(2).toLong()

    private fun bookingOf(state: ServerState, call: Call, event: ManagedEvent): Triple<JsonObject, Ride, JsonObject> {
        val booking = state.segmentBookings[call.param("booking")]?.takeIf { it.str("reservation_id") != null }
        val ride = booking?.let { state.rides[it.long("ride_id")] }?.takeIf { it.eventId == event.id } ?: fail(detail(404, "Rezervace nenalezena.", "not_found"))
        return Triple(booking, ride, state.segmentRides.obj(ride.id.toString())!!)
    }

    private fun exchangeJson(state: ServerState, exchange: JsonObject): JsonObject = exchange.deepCopy().apply {
        val received = bool("topup_received") == true
        val refund = str("refund_state") == "due"
        add("actions", toJson(when (str("state")) {
            "reserved" -> listOf(if (long("topup_minor")!! > 0 && !received) "cash-received" else "finalize", "abort")
            else -> listOfNotNull("cash-refund-paid".takeIf { refund })
        }))
        remove("operations")
    }

    fun context(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (booking, ride, config) = bookingOf(state, call, event)
        val visits = SegmentBookings.visits(config)
        val cells = visits.indices.flatMap { from -> (from + 1 until visits.size).flatMap { to ->
            config.arr("categories").map { it.asJsonObject.str("id") }.map { category ->
                json("key" to "$from:$to:$category", "from_id" to visits[from].str("id"), "to_id" to visits[to].str("id"), "category_id" to category,
                    "seat_category_id" to "", "sale_status" to "computed", "channel" to "operator")
            }
        } }
        return ok(json("schema" to "M131SegmentExchangeContextV1", "source" to SegmentBookings.statusJson(state, booking), "target_ride_id" to ride.id,
            "catalog" to json("schema" to "M131SegmentCatalogV1", "configuration_version" to config.str("configuration_version"),
                "route_fingerprint" to config.str("fingerprint"), "channel" to "operator",
                "route" to json("schema" to "M131SegmentRouteV1", "fingerprint" to config.str("fingerprint"), "visits" to visits.indices.map { SegmentBookings.visitJson(state, ride, config, it) }),
                "categories" to config.arr("categories"), "seat_categories" to emptyList<Any>(), "prices" to cells, "return_products" to emptyList<Any>()),
            "rides" to listOf(json("id" to ride.id, "label" to (ride.routeName ?: ride.id.toString()))),
            "exchanges" to state.segmentExchanges.values.filter { it.str("source_booking_id") == booking.str("id") }.map { exchangeJson(state, it) },
            "topup_methods" to listOf("CASH"), "refund_methods" to listOf("CASH"), "money_authority_required" to true,
            "money_notice" to "Doplatek i vratka jen v hotovosti, každou potvrzuje správce.",
            "offline_notice" to "Původní jízdenky mohly být offline použity; to nelze vyloučit."))
    }

    private fun refuse(status: Int, message: String, code: String, purpose: String? = null): Nothing =
        fail(Reply(status, json("detail" to message, "code" to code, "purpose" to purpose)))

    fun command(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (booking, ride, config) = bookingOf(state, call, event)
        val body = call.body
        if (body.str("action") == "quote") {
            val fare = body.obj("fare_payload")
            val (from, to, quote) = SegmentBookings.priced(state, ride, config, fare, booking.str("id"))
            val taken = SegmentBookings.taken(state, ride.id, from, to, booking.str("id"))
            val lines = quote.arr("lines").map { it.asJsonObject }.filter { it.bool("requires_seat") == true }.map { it.str("selection_key") }
            val seats = SegmentBookings.seats(config).map { it.deepCopy().apply { addProperty("available", it.str("seat_key") !in taken); add("eligible_line_keys", toJson(lines)) } }
            return ok(json("schema" to "M131SegmentExchangeQuoteV1", "quote" to quote, "availability" to json("outbound" to json(
                "ride_id" to ride.id, "acceptance_epoch" to 1, "sales_open" to true, "path" to SegmentBookings.pathJson(state, ride, config, from, to), "seats" to seats,
                "seat_plan" to json("vehicles" to config.arr("vehicles").map { v -> json("vehicle_position" to v.asJsonObject.long("position"), "vehicle_label" to v.asJsonObject.str("label"), "layout" to null) })))))
        }
        val operation = call.requireString("operation_id")
        state.segmentExchanges.values.firstOrNull { e -> e.arr("operations").any { it.asString == operation } }?.let { return ok(exchangeJson(state, it)) }
        if (body.str("action") == "prepare") return prepare(state, call, booking, ride, config, operation)
        val exchange = state.segmentExchanges[body.str("exchange_id")]?.takeIf { it.str("source_booking_id") == booking.str("id") }
            ?: return detail(404, "Výměna nenalezena.", "not_found")
        val action = body.str("action").orEmpty()
        if (action !in exchangeJson(state, exchange).arr("actions").map { it.asString }) refuse(409, "Operace neodpovídá stavu výměny.", "state_changed")
        val data = body.obj("data") ?: JsonObject()
        if (data.str("reason").isNullOrBlank()) return fieldError("reason", "Uveďte důvod.")
        val replacement = state.segmentBookings.getValue(exchange.str("replacement_booking_id")!!)
        if (action != "abort") {
            val purpose = "segment.exchange.$action:${exchange.str("exchange_id")}"
            val proof = body.str("proof_id")?.let { state.segmentMoneyProofs[it] }
            if (proof == null || proof.str("purpose") != purpose || proof.long("account") != call.account.id ||
                proof.str("device_id") != body.str("device_id") || proof.get("used").asBoolean) {
                refuse(403, "Ověřte správce pro tuto peněžní operaci výměny.", "manager_mfa_required", purpose)
            }
            val amount = when (action) { "cash-received" -> exchange.long("topup_minor"); "cash-refund-paid" -> exchange.long("refund_minor"); else -> null }
            if (amount != null && (data.str("method") != "CASH" || data.long("amount_minor") != amount)) return detail(400, "Částka neodpovídá výměně.", "amount_mismatch")
            proof.addProperty("used", true)
        }
        when (action) {
            "cash-received" -> exchange.addProperty("topup_received", true)
            "cash-refund-paid" -> exchange.addProperty("refund_state", "paid_cash").also { exchange.addProperty("state", if (exchange.str("state") == "aborted") "aborted" else "completed") }
            "finalize" -> {
                booking.addProperty("state", "exchanged")
                replacement.addProperty("state", "confirmed")
                replacement.addProperty("reservation_id", booking.str("reservation_id"))
                exchange.addProperty("replacement_reservation_id", exchange.str("source_reservation_id"))
                exchange.addProperty("state", if (exchange.str("refund_state") == "due") "financial_pending" else "completed")
            }
            "abort" -> {
                replacement.addProperty("state", "released")
                exchange.addProperty("state", "aborted")
                // A top-up already taken is owed back in cash.
                val owed = if (exchange.bool("topup_received") == true) exchange.long("topup_minor")!! else 0L
                exchange.addProperty("refund_minor", owed)
                exchange.addProperty("refund_state", if (owed > 0) "due" else "not_due")
            }
        }
        exchange.getAsJsonArray("operations").add(operation)
        return ok(exchangeJson(state, exchange))
    }

    private fun prepare(state: ServerState, call: Call, booking: JsonObject, ride: Ride, config: JsonObject, operation: String): Reply {
        val body = call.body
        if (booking.str("state") != "confirmed") refuse(409, "Rezervace už není platná.", "not_confirmed")
        if (body.long("expected_version") != booking.long("version")) refuse(409, "Rezervace se mezitím změnila. Obnovte její stav.", "version_conflict")
        if (state.segmentExchanges.values.any { it.str("source_booking_id") == booking.str("id") && it.str("state") == "reserved" }) {
            refuse(409, "Rezervace už má rozpracovanou výměnu.", "exchange_open")
        }
        if (body.str("reason").isNullOrBlank()) return fieldError("reason", "Uveďte důvod.")
        val chosen = SegmentBookings.chosenSeats(state, ride, config, body, booking.str("id"))
        val replacement = json("id" to UUID.randomUUID().toString(), "owner" to booking.str("owner"), "account_id" to booking.long("account_id"),
            "ride_id" to ride.id, "version" to 1, "operations" to emptyList<Any>())
        SegmentBookings.hold(state, replacement, config, chosen)
        // The replacement keeps its seats until the exchange ends (the ride's departure at the latest).
        replacement.addProperty("hold_expires_at", state.format(ride.startsAt))
        state.segmentBookings[replacement.str("id")!!] = replacement
        val original = minor(booking.obj("quote")!!.str("total_czk"))
        val changed = minor(chosen.third.first.str("total_czk"))
        val id = UUID.randomUUID().toString()
        state.segmentExchanges[id] = json("schema" to "M131SegmentExchangeV1", "exchange_id" to id, "state" to "reserved",
            "source_booking_id" to booking.str("id"), "replacement_booking_id" to replacement.str("id"),
            "source_reservation_id" to UUID.nameUUIDFromBytes(booking.str("reservation_id")!!.toByteArray()).toString(), "replacement_reservation_id" to null,
            "source_departure_at" to ride.startsAt.toString(), "original_minor" to original, "replacement_minor" to changed,
            "topup_minor" to maxOf(0, changed - original), "topup_received" to false, "refund_minor" to maxOf(0, original - changed),
            "refund_state" to if (original > changed) "due" else "not_due", "money_method" to "CASH", "undelivered_offline_use_unknown" to true,
            "offline_notice" to "Původní jízdenky mohly být offline použity; to nelze vyloučit.", "ticket_links" to emptyList<Any>(),
            "reason" to body.str("reason"), "operations" to listOf(operation))
        return created(exchangeJson(state, state.segmentExchanges.getValue(id)))
    }
}
