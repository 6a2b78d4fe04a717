// Stand-in for the app's server: the public booking of a ride's segments (legs between its stops) with seats: context, quote, hold, change, release, confirm; the queue for a leg without seats.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * A ride sold by segments has its configuration in `state.segmentRides` (data key `segment_rides`, by ride id): the
 * stops (`visits`: id, name, minutes after the ride's start), the passenger categories, the price per section between
 * two neighbouring stops by category, optional services (a price by category, a capacity of passengers), the vehicles with their seat counts (seat key "position-number", four a row),
 * `max_people`, `hold_minutes` and the booking conditions. The catalogue marks such a ride `booking_mode` "segment".
 *
 * The buyer is known by an owner token (`X-Segment-Owner`) that the context hands out. A seat is taken on a leg while a
 * booking holds it (until its `hold_expires_at`) or has it confirmed on a leg that overlaps (a leg from stop a to stop b
 * covers the sections a..b-1), so one seat serves several passengers on following legs. Bookings are kept in
 * `state.segmentBookings` by id: owner, account, ride, state (held, confirmed, released, expired), version, the leg,
 * the fare lines, the seats by line, the operation ids answered and, once confirmed, the reservation's id. The
 * confirmation books the passengers as a public reservation of the ride (PublicReservations.book). A leg whose seats
 * are short takes the request into the ride's queue (`public/rides/{r}/segment-waitlist/`), kept there as "queued"
 * with its contact. When a hold is released (or
 * a quote notices expired holds) the first queued requests whose leg has the seats get them as an offer whose link is
 * mailed (`public/segment-waitlist-offers/{token}/`); its acceptance confirms the reservation.
 */
internal object SegmentBookings {
    private const val OWNER = "X-Segment-Owner"

    fun mode(state: ServerState, ride: Ride): String? = if (state.segmentRides.has(ride.id.toString())) "segment" else null

    private fun configOf(state: ServerState, call: Call): Pair<Ride, JsonObject> {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ride to (state.segmentRides.obj(ride.id.toString()) ?: fail(detail(404, "Jízda se neprodává po úsecích.", "not_supported")))
    }

    fun visits(config: JsonObject) = config.arr("visits").map { it.asJsonObject }

    fun position(config: JsonObject, id: String?): Int = visits(config).indexOfFirst { it.str("id") == id }

    fun salesOpen(state: ServerState, ride: Ride): Boolean =
        !ride.endsAt.isBefore(state.now()) && state.events[ride.eventId]?.reservationsEnabled == true

    fun visitJson(state: ServerState, ride: Ride, config: JsonObject, index: Int): JsonObject {
        val visit = visits(config)[index]
        val at = state.format(ride.startsAt.plus(visit.long("minutes") ?: 0, ChronoUnit.MINUTES))
        return json("id" to visit.str("id"), "position" to index, "name" to visit.str("name"), "point_id" to visit.str("id"),
            "departure_at" to at, "arrival_at" to at, "can_board" to (index < visits(config).size - 1), "can_alight" to (index > 0))
    }

    /** SegmentPathDto of the leg between stop positions [from] and [to]. */
    fun pathJson(state: ServerState, ride: Ride, config: JsonObject, from: Int, to: Int): JsonObject {
        val stops = (from..to).map { visitJson(state, ride, config, it) }
        return json("schema" to "M131SegmentLegV1", "ride_id" to ride.id, "route_fingerprint" to config.str("fingerprint"),
            "from_visit_id" to stops.first().str("id"), "to_visit_id" to stops.last().str("id"),
            "departure_at" to stops.first().str("departure_at"), "arrival_at" to stops.last().str("arrival_at"), "visits" to stops)
    }

    /** A booking that still holds or has its seats; a hold past its time has expired. */
    fun live(state: ServerState, booking: JsonObject): Boolean = when (booking.str("state")) {
        "confirmed" -> true
        "held" -> Instant.parse(booking.str("hold_expires_at")).isAfter(state.now()).also { if (!it) booking.addProperty("state", "expired") }
        "offered" -> Instant.parse(booking.str("hold_expires_at")).isAfter(state.now()).also { if (!it) booking.addProperty("state", "offer_expired") }
        else -> false
    }

    /** The seats taken on the ride between stop positions [from] and [to] by the live bookings other than [except]. */
    fun taken(state: ServerState, rideId: Long, from: Int, to: Int, except: String?): Set<String> =
        state.segmentBookings.values.filter { it.long("ride_id") == rideId && it.str("id") != except && live(state, it) }
            .filter { it.long("from")!! < to && from < it.long("to")!! }
            .flatMap { b -> b.obj("seats")!!.entrySet().flatMap { (_, seats) -> seats.asJsonArray.map { it.asString } } }.toSet() +
            SegmentAllocations.blocked(state, rideId, from, to)

    fun seats(config: JsonObject): List<JsonObject> = config.arr("vehicles").map { it.asJsonObject }.flatMap { v ->
        (1..(v.long("seats") ?: 0).toInt()).map { n ->
            json("seat_key" to "${v.long("position")}-$n", "seat_label" to "$n", "seat_row" to (n - 1) / 4, "seat_column" to (n - 1) % 4,
                "vehicle_label" to v.str("label"), "vehicle_position" to v.long("position"), "seat_category_id" to "")
        }
    }

    /**
     * The quote of a fare payload (SegmentFareRequest): its leg's stop positions and the lines (one per category:
     * selection key = category id, the price per section times the sections); refused when the catalogue changed,
     * the stops are no leg, a category is unknown or the passengers are none or too many.
     */
    internal fun priced(state: ServerState, ride: Ride, config: JsonObject, fare: JsonObject?, except: String? = null): Triple<Int, Int, JsonObject> {
        fare ?: fail(fieldError("fare_payload", "Toto pole je povinné."))
        if (fare.str("configuration_version") != config.str("configuration_version") || fare.str("route_fingerprint") != config.str("fingerprint")) {
            fail(detail(409, "Nabídka se mezitím změnila. Načtěte ji znovu.", "catalog_changed"))
        }
        val from = position(config, fare.str("from_visit_id"))
        val to = position(config, fare.str("to_visit_id"))
        if (from < 0 || to <= from) fail(detail(400, "Vyberte nástup před výstupem.", "invalid_leg"))
        val categories = config.arr("categories").map { it.asJsonObject }.associateBy { it.str("id") }
        val lines = fare.arr("fare_lines").map { it.asJsonObject }
        if (lines.any { it.str("category_id") !in categories || (it.long("quantity") ?: 0) < 1 }) fail(detail(400, "Neznámá kategorie cestujících.", "invalid_category"))
        val people = lines.sumOf { it.long("quantity")!! }
        if (people < 1 || people > (config.long("max_people") ?: 10)) fail(detail(400, "Počet cestujících překračuje limit této rezervace.", "too_many_people"))
        val path = pathJson(state, ride, config, from, to)
        val services = config.arr("services").map { it.asJsonObject }.associateBy { it.str("id") }
        val quoteLines = lines.map { line ->
            val category = categories.getValue(line.str("category_id"))
            val chosen = line.arr("service_ids").map { it.asString }
            if (chosen.any { id -> services[id]?.let { it.has("eligible_category_ids") && it.arr("eligible_category_ids").none { c -> c.asString == category.str("id") } } != false }) {
                fail(detail(400, "Služba není pro tuto kategorii cestujících k dispozici.", "service_unavailable"))
            }
            val extra = chosen.fold(BigDecimal.ZERO) { sum, id -> sum + BigDecimal(services.getValue(id).obj("prices")?.str(category.str("id")!!) ?: "0") }
            val unit = BigDecimal(config.obj("section_prices")?.str(category.str("id")!!) ?: "0").multiply(BigDecimal(to - from)).add(extra).setScale(2)
            json("selection_key" to category.str("id"), "category_id" to category.str("id"), "name" to category.str("name"),
                "quantity" to line.long("quantity"), "requires_seat" to (category.bool("requires_seat") ?: true),
                "unit_price_czk" to unit.toPlainString(), "line_total_czk" to unit.multiply(BigDecimal(line.long("quantity")!!)).toPlainString(),
                "segment_journey" to json("outbound" to path), "service_ids" to chosen)
        }
        // A service's capacity counts the passengers of the ride's live bookings that have it.
        for ((id, service) in services) {
            fun uses(ls: List<JsonObject>) = ls.filter { l -> l.arr("service_ids").any { it.asString == id } }.sumOf { it.long("quantity")!! }
            val used = state.segmentBookings.values.filter { it.long("ride_id") == ride.id && it.str("id") != except && live(state, it) }
                .sumOf { b -> uses(b.obj("quote")!!.arr("lines").map { it.asJsonObject }) }
            if (uses(quoteLines) > 0 && used + uses(quoteLines) > (service.long("capacity") ?: Long.MAX_VALUE)) {
                fail(detail(409, "Služba ${service.str("name")} už není k dispozici.", "service_capacity_conflict"))
            }
        }
        val total = quoteLines.fold(BigDecimal.ZERO.setScale(2)) { sum, l -> sum + BigDecimal(l.str("line_total_czk")) }
        return Triple(from, to, json("schema" to "M131SegmentQuoteV1", "lines" to quoteLines, "total_czk" to total.toPlainString(), "currency" to "CZK"))
    }

    private fun owner(call: Call): String = call.header(OWNER)?.takeIf { it.isNotBlank() } ?: fail(detail(403, "Chybí vlastník rezervace.", "owner_required"))

    /** `GET public/rides/{rideId}/segment-booking/`: SegmentContextDto, with a new owner token unless one is sent. */
    fun context(state: ServerState, call: Call, account: Account?): Reply {
        val (ride, config) = configOf(state, call)
        val count = visits(config).size
        return ok(json("schema" to "M131SegmentContextV1", "owner_token" to (call.header(OWNER)?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()),
            "ride_id" to ride.id, "supported" to true,
            "inventory" to json("inventory_id" to "segment-${ride.id}", "acceptance_epoch" to 1, "sales_open" to salesOpen(state, ride), "catalog_revision" to 1),
            "catalog" to json("schema" to "M131SegmentCatalogV1", "configuration_version" to config.str("configuration_version"),
                "route" to json("schema" to "M131SegmentRouteV1", "fingerprint" to config.str("fingerprint"), "visits" to (0 until count).map { visitJson(state, ride, config, it) }),
                "categories" to config.arr("categories"), "services" to config.arr("services"), "seat_categories" to emptyList<Any>(), "prices" to emptyList<Any>(), "return_products" to emptyList<Any>(), "max_people" to config.long("max_people"), "available" to salesOpen(state, ride),
                "whole_event_endpoints" to json("from_visit_id" to visits(config).first().str("id"), "to_visit_id" to visits(config).last().str("id"))),
            "reservation_form" to formJson(config, account)))
    }

    /** SegmentReservationFormDto: the contact prefilled from the caller's account, the ride's conditions. */
    private fun formJson(config: JsonObject, account: Account?): JsonObject {
        fun field(name: String, label: String, initial: String?) = json("name" to name, "label" to label, "required" to true, "initial" to initial)
        return json("fields" to listOf(field("surname", "Příjmení", account?.lastName), field("email", "E-mail", account?.email), field("phone", "Telefon", account?.phone)),
            "conditions" to (config.obj("conditions") ?: JsonObject()), "marketing" to json("consent_version" to "", "privacy_text" to "", "email_text" to "", "sms_text" to ""))
    }

    /** The refusal of a contact (SegmentReservationRequest's fields) that lacks a field or a consent the conditions ask for; null when complete. */
    private fun contactError(form: JsonObject, config: JsonObject): Reply? {
        val conditions = config.obj("conditions") ?: JsonObject()
        return when {
            form.str("surname").isNullOrBlank() -> fieldError("surname", "Vyplňte příjmení.")
            form.str("email")?.trim()?.contains("@") != true -> fieldError("email", "Zadejte platnou e-mailovou adresu.")
            form.str("phone").isNullOrBlank() -> fieldError("phone", "Vyplňte telefon.")
            form.bool("privacy_consent") != true -> fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze rezervovat.")
            conditions.bool("enabled") == true && (form.bool("cancellation_consent") != true || form.str("conditions_version") != conditions.str("version")) ->
                fieldError("cancellation_consent", "Potvrďte platné storno podmínky.")
            else -> null
        }
    }

    /** `POST …/segment-booking/quote/`: the quote and the leg's seats (free unless taken on an overlapping leg; the caller's own held booking aside). */
    fun quote(state: ServerState, call: Call): Reply {
        val (ride, config) = configOf(state, call)
        offerFreed(state, ride, config)
        val owner = owner(call)
        val own = call.body.str("booking_id")?.takeIf { state.segmentBookings[it]?.str("owner") == owner }
        val (from, to, quote) = priced(state, ride, config, call.body.obj("fare_payload"), own)
        val taken = taken(state, ride.id, from, to, own)
        val seats = seats(config).map { it.deepCopy().apply { addProperty("available", it.str("seat_key") !in taken) } }
        val needed = quote.arr("lines").map { it.asJsonObject }.filter { it.bool("requires_seat") == true }.sumOf { it.long("quantity")!! }
        val enough = seats.count { it.bool("available") == true } >= needed && salesOpen(state, ride)
        return ok(json("schema" to "M131SegmentQuoteResponseV1", "quote" to quote,
            "availability" to json("outbound" to json("ride_id" to ride.id, "acceptance_epoch" to 1, "sales_open" to salesOpen(state, ride),
                "path" to pathJson(state, ride, config, from, to), "seats" to seats)),
            "request_available" to enough, "unavailability_code" to (if (enough) null else "capacity")))
    }

    /** The seats of a selection's outbound leg by line, checked against the quote's lines and the seats free on the leg. */
    internal fun chosenSeats(state: ServerState, ride: Ride, config: JsonObject, body: JsonObject, except: String?): Triple<Int, Int, Pair<JsonObject, JsonObject>> {
        if (!salesOpen(state, ride)) fail(detail(400, "Prodej této jízdy je uzavřen.", "sales_closed"))
        val (from, to, quote) = priced(state, ride, config, body.obj("fare_payload"), except)
        val chosen = body.obj("selection")?.obj("outbound")?.obj("seats") ?: JsonObject()
        val known = seats(config).associateBy { it.str("seat_key") }
        val taken = taken(state, ride.id, from, to, except)
        val all = mutableListOf<String>()
        for (line in quote.arr("lines").map { it.asJsonObject }) {
            val keys = chosen.arr(line.str("selection_key")!!).map { it.asString }
            if (keys.size != (if (line.bool("requires_seat") == true) line.long("quantity")!!.toInt() else 0)) {
                fail(detail(400, "Vyberte místo pro každého cestujícího.", "seat_count"))
            }
            all += keys
        }
        if (all.any { it !in known } || all.toSet().size != all.size) fail(detail(400, "Vybrané místo neexistuje.", "invalid_seat"))
        all.firstOrNull { it in taken }?.let { fail(detail(409, "Místo ${known.getValue(it).str("seat_label")} ve voze ${known.getValue(it).str("vehicle_label")} už na tomto úseku někdo drží.", "seat_conflict")) }
        return Triple(from, to, quote to chosen)
    }

    internal fun hold(state: ServerState, booking: JsonObject, config: JsonObject, chosen: Triple<Int, Int, Pair<JsonObject, JsonObject>>) {
        booking.addProperty("from", chosen.first)
        booking.addProperty("to", chosen.second)
        booking.add("quote", chosen.third.first)
        booking.add("seats", chosen.third.second)
        booking.addProperty("state", "held")
        booking.addProperty("hold_expires_at", state.format(state.now().plus(config.long("hold_minutes") ?: 10, ChronoUnit.MINUTES)))
    }

    /** SegmentBookingStatusDto. */
    internal fun statusJson(state: ServerState, booking: JsonObject): JsonObject {
        live(state, booking)
        val ride = state.rides.getValue(booking.long("ride_id")!!)
        val config = state.segmentRides.obj(ride.id.toString())!!
        val seats = seats(config).associateBy { it.str("seat_key") }
        val assignments = booking.obj("seats")!!.entrySet().flatMap { (line, keys) ->
            keys.asJsonArray.mapIndexed { index, key -> seats.getValue(key.asString).let { s ->
                json("line_key" to line, "passenger_index" to index, "seat_key" to key.asString, "seat_label" to s.str("seat_label"), "vehicle_label" to s.str("vehicle_label"))
            } }
        }
        return json("schema" to "M131SegmentBookingV1", "booking_id" to booking.str("id"), "state" to booking.str("state"), "version" to booking.long("version"),
            "hold_expires_at" to booking.str("hold_expires_at"), "hold_effective" to (booking.str("state") == "held"),
            "reservation_id" to booking.str("reservation_id"),
            "legs" to listOf(json("direction" to "outbound", "ride_id" to ride.id, "from_visit_id" to visits(config)[booking.long("from")!!.toInt()].str("id"),
                "to_visit_id" to visits(config)[booking.long("to")!!.toInt()].str("id"), "assignments" to assignments)),
            "quote" to booking.obj("quote"))
    }

    /** `POST …/segment-booking/holds/`: a new booking holding the chosen seats; the same operation id answers its booking again. */
    fun createHold(state: ServerState, call: Call, account: Account?): Reply {
        val (ride, config) = configOf(state, call)
        val owner = owner(call)
        val operation = call.requireString("operation_id")
        state.segmentBookings.values.firstOrNull { b -> b.str("owner") == owner && b.arr("operations").any { it.asString == operation } }
            ?.let { return ok(statusJson(state, it)) }
        val chosen = chosenSeats(state, ride, config, call.body, null)
        val id = UUID.randomUUID().toString()
        val booking = json("id" to id, "owner" to owner, "account_id" to account?.id, "ride_id" to ride.id, "version" to 1, "operations" to listOf(operation))
        hold(state, booking, config, chosen)
        state.segmentBookings[id] = booking
        return created(statusJson(state, booking))
    }

    private fun ownBooking(state: ServerState, call: Call): JsonObject {
        val booking = state.segmentBookings[call.param("bookingId")]
        return booking?.takeIf { it.str("owner") == owner(call) } ?: fail(detail(404, "Rezervace nenalezena.", "not_found"))
    }

    /** `GET public/segment-bookings/{bookingId}/`: the owner's booking. */
    fun status(state: ServerState, call: Call): Reply = ok(statusJson(state, ownBooking(state, call)))

    /**
     * `POST public/segment-bookings/{bookingId}/` by `action`: `change` (other seats or leg, a new hold), `release`, or
     * `confirm` (the contact and the consents the conditions ask for; the passengers booked as a reservation). A held
     * booking only, at the version it was shown at; a hold past its time is refused as expired.
     */
    fun act(state: ServerState, call: Call, account: Account?): Reply {
        val booking = ownBooking(state, call)
        val body = call.body
        val operation = call.requireString("operation_id")
        if (booking.arr("operations").any { it.asString == operation }) return ok(statusJson(state, booking))
        val ride = state.rides.getValue(booking.long("ride_id")!!)
        val config = state.segmentRides.obj(ride.id.toString())!!
        if (!live(state, booking) && booking.str("state") == "expired") return detail(409, "Držení míst vypršelo. Vyberte místa znovu.", "hold_expired")
        if (booking.str("state") != "held") return detail(409, "Rezervace už není držená.", "not_held")
        body.long("expected_version")?.let { if (it != booking.long("version")) return detail(409, "Rezervace se mezitím změnila. Obnovte její stav.", "version_conflict") }
        when (body.str("action")) {
            "release" -> booking.addProperty("state", "released").also { offerFreed(state, ride, config) }
            "change" -> hold(state, booking, config, chosenSeats(state, ride, config, body, booking.str("id")))
            "confirm" -> confirm(state, call, account, booking, ride, config)?.let { return it }
            else -> return fieldError("action", "Neznámá akce.")
        }
        booking.addProperty("version", booking.long("version")!! + 1)
        booking.getAsJsonArray("operations").add(operation)
        return ok(statusJson(state, booking))
    }

    /** Books [booking]'s passengers as a public reservation with the contact of the call's `reservation`; the refusal of an incomplete contact, else null. */
    private fun confirm(state: ServerState, call: Call, account: Account?, booking: JsonObject, ride: Ride, config: JsonObject): Reply? {
        val form = call.body.obj("reservation") ?: return fieldError("reservation", "Toto pole je povinné.")
        contactError(form, config)?.let { return it }
        val email = form.str("email")!!.trim()
        val items = booking.obj("quote")!!.arr("lines").map { it.asJsonObject }.associate { it.str("category_id")!! to it.long("quantity")!!.toInt() }
        val reservation = PublicReservations.book(state, ride, account?.takeIf { call.header("X-M131-Anonymous") != "1" }?.id ?: booking.long("account_id"),
            email, form.str("surname")!!.trim(), form.str("phone")!!.trim(), form.str("customer_note")?.trim().orEmpty(), items)
        booking.addProperty("state", "confirmed")
        booking.addProperty("reservation_id", reservation.str("id"))
        return null
    }

    /** `GET public/rides/{rideId}/segment-waitlist/`: SegmentQueueJoinContextDto, with a new owner token unless one is sent. */
    fun queueContext(state: ServerState, call: Call, account: Account?): Reply {
        val (_, config) = configOf(state, call)
        return ok(json("schema" to "M131SegmentQueueJoinContextV1", "owner_token" to (call.header(OWNER)?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()),
            "reservation_form" to formJson(config, account), "price_fixed_at_offer" to false,
            "explanation" to "Požadavek čeká ve frontě v pořadí přihlášení. Uvolní-li se místa na celé cestě, pošleme nabídku e-mailem."))
    }

    /**
     * `POST public/rides/{rideId}/segment-waitlist/`: a request (fare payload, contact and consents) for a leg whose
     * seats are short, kept in segmentBookings as "queued" in the order it came; the same operation id answers it again.
     */
    fun joinQueue(state: ServerState, call: Call, account: Account?): Reply {
        val (ride, config) = configOf(state, call)
        val owner = owner(call)
        val operation = call.requireString("operation_id")
        fun reply(entry: JsonObject) = created(json("id" to entry.str("id"), "status" to "waiting", "message" to "Požadavek je ve frontě."))
        state.segmentBookings.values.firstOrNull { b -> b.str("owner") == owner && b.arr("operations").any { it.asString == operation } }?.let { return reply(it) }
        val (from, to, quote) = priced(state, ride, config, call.body.obj("fare_payload"))
        val form = call.body.obj("reservation") ?: return fieldError("reservation", "Toto pole je povinné.")
        contactError(form, config)?.let { return it }
        val needed = quote.arr("lines").map { it.asJsonObject }.filter { it.bool("requires_seat") == true }.sumOf { it.long("quantity")!! }
        if (seats(config).size - taken(state, ride.id, from, to, null).size >= needed) return detail(400, "Místa na této cestě jsou volná, rezervujte je přímo.", "seats_available")
        val id = UUID.randomUUID().toString()
        val entry = json("id" to id, "owner" to owner, "account_id" to account?.id, "ride_id" to ride.id, "state" to "queued", "version" to 1, "from" to from, "to" to to,
            "quote" to quote, "seats" to JsonObject(), "contact" to form, "created_at" to state.format(state.now()), "operations" to listOf(operation),
            "request_no" to 1 + state.segmentBookings.values.count { it.has("request_no") })
        state.segmentBookings[id] = entry
        return reply(entry)
    }

    /**
     * The ride's queued requests in their order: each whose leg now has the seats it needs gets them as an offer ([offerSeats]).
     */
    private fun offerFreed(state: ServerState, ride: Ride, config: JsonObject) {
        for (entry in state.segmentBookings.values.filter { it.long("ride_id") == ride.id && it.str("state") == "queued" }) offerSeats(state, ride, config, entry)
    }

    /**
     * The first free seats of queued request [entry]'s leg held for it as an offer (state "offered" until `hold_expires_at`, the
     * ride's `offer_minutes`, 60 unless set) under a new token, whose link is mailed to the request's e-mail; the seats given,
     * or null while the leg has too few ([dryRun]: only the seats it would get). A manager's offer sets its own [minutes] and
     * whether it is mailed ([mail]).
     */
    fun offerSeats(state: ServerState, ride: Ride, config: JsonObject, entry: JsonObject, dryRun: Boolean = false, minutes: Long? = null, mail: Boolean = true): List<String>? {
        val taken = taken(state, ride.id, entry.long("from")!!.toInt(), entry.long("to")!!.toInt(), null)
        val free = seats(config).map { it.str("seat_key")!! }.filter { it !in taken }
        val lines = entry.obj("quote")!!.arr("lines").map { it.asJsonObject }.filter { it.bool("requires_seat") == true }
        val people = lines.sumOf { it.long("quantity")!! }.toInt()
        if (people > free.size) return null
        if (dryRun) return free.take(people)
        val given = free.take(people).iterator()
        entry.add("seats", JsonObject().apply {
            lines.forEach { line -> add(line.str("selection_key"), com.google.gson.JsonArray().apply { repeat(line.long("quantity")!!.toInt()) { add(given.next()) } }) }
        })
        val expires = state.now().plus(minutes ?: config.long("offer_minutes") ?: 60, ChronoUnit.MINUTES)
        val token = state.newToken()
        entry.addProperty("state", "offered")
        entry.addProperty("offer_token", token)
        entry.addProperty("hold_expires_at", state.format(expires))
        if (mail) state.outbox += entry.obj("contact")!!.str("email")!!.trim() to "Nabídka míst: ${ride.eventTitle}\n\nMísta pro $people osob držíme do ${state.format(expires)}.\n" +
            "${M131Server.APP_LINK}?section=public&segment_offer_token=$token"
        return free.take(people)
    }

    private fun offered(state: ServerState, call: Call): JsonObject =
        state.segmentBookings.values.firstOrNull { it.str("offer_token") == call.param("token") } ?: fail(detail(404, "Nabídka nenalezena.", "not_found"))

    /** `GET public/segment-waitlist-offers/{token}/`: SegmentQueueOfferDto; the owner token of the offer is handed out while it is active. */
    fun offer(state: ServerState, call: Call, account: Account?): Reply {
        val entry = offered(state, call)
        val active = live(state, entry) && entry.str("state") == "offered"
        if (active && entry.str("offer_owner") == null) entry.addProperty("offer_owner", UUID.randomUUID().toString())
        return ok(json("schema" to "M131SegmentQueueOfferV1", "offer_id" to entry.str("id"), "version" to entry.long("version"), "status" to entry.str("state"),
            "active" to active, "expires_at" to entry.str("hold_expires_at"), "quote" to entry.obj("quote"), "owner_token" to entry.str("offer_owner")?.takeIf { active },
            "reservation_form" to formJson(state.segmentRides.obj(entry.long("ride_id").toString())!!, account)))
    }

    /** `POST public/segment-waitlist-offers/{token}/`: the offer's seats confirmed as a reservation with the contact; an expired or used offer refused. */
    fun acceptOffer(state: ServerState, call: Call, account: Account?): Reply {
        val entry = offered(state, call)
        val operation = call.requireString("operation_id")
        if (entry.arr("operations").any { it.asString == operation }) return ok(statusJson(state, entry))
        if (!live(state, entry) && entry.str("state") == "offer_expired") return detail(410, "Nabídka vypršela.", "offer_expired")
        if (entry.str("state") != "offered") return detail(409, "Nabídka už byla využita.", "offer_used")
        if (owner(call) != entry.str("offer_owner")) return detail(403, "Nabídka patří jinému zařízení.", "owner_mismatch")
        val ride = state.rides.getValue(entry.long("ride_id")!!)
        confirm(state, call, account, entry, ride, state.segmentRides.obj(ride.id.toString())!!)?.let { return it }
        entry.addProperty("version", entry.long("version")!! + 1)
        entry.getAsJsonArray("operations").add(operation)
        return ok(statusJson(state, entry))
    }
}
