// Stand-in for the app's server: the public customer's reservations of catalogue rides (book, list, cancel), computed from the rides' tickets.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID

/** A public reservation's own fields; its tickets are the ride's tickets carrying its id. */
internal class PublicReservation(
    val id: String,
    val accountId: Long?,
    val email: String,
    val rideId: Long,
    val surname: String,
    val phone: String,
    val note: String,
    val createdAt: Instant,
    /** Ticket type code to count, kept when a cancellation takes the tickets off the ride. */
    val items: Map<String, Int>,
    var status: String,
    /** The journey (a booking of several rides of the event) this ride's reservation belongs to. */
    val journeyId: String? = null,
)

/**
 * `POST public/reservations/` (signed in as a public customer, or anonymous with an e-mail; one ride, or several as
 * `ride_selections`: a reservation of each ride, joined in one journey; the confirmation mailed to the e-mail),
 * `GET public/reservations/` and `POST public/reservations/{id}/cancel/` (signed in). A ride is
 * bookable while its event takes reservations, the ride has not ended and seats are left; the
 * offers are the event's `ticket_offers` (its "public" in the data file). A reservation may be
 * cancelled by its owner until the ride ends; its tickets leave the ride, so the seats are free again.
 */
internal object PublicReservations {
    private val TYPE_LABELS = mapOf("adult" to "dospělý", "child" to "dítě")
    private val STATUS_LABELS = mapOf("confirmed" to "Potvrzená", "cancelled" to "Zrušená")

    /** The event's ticket offers: ticket_type_id, code, name, price_czk. */
    fun offers(event: ManagedEvent): List<JsonObject> =
        event.publicInfo.arr("ticket_offers").filter { it.isJsonObject }.map { it.asJsonObject }

    /**
     * The seats on sale (the capacity a manager's ride edit set, else the data file's) less the ride's tickets;
     * none once a manager marked the ride sold out (its "Ručně vyprodáno").
     */
    fun seatsLeft(ride: Ride): Int = if (ride.edits.get("is_manually_sold_out")?.asBoolean == true) 0
        else (capacity(ride) - ride.tickets.size).coerceAtLeast(0)

    /** The seats on sale: the capacity a manager's ride edit set, else the data file's. */
    fun capacity(ride: Ride): Int = ride.edits.get("reservation_capacity")?.takeIf { !it.isJsonNull }?.asInt ?: ride.capacity

    fun bookable(state: ServerState, event: ManagedEvent, ride: Ride): Boolean =
        event.reservationsEnabled && !ride.endsAt.isBefore(state.now()) && seatsLeft(ride) > 0 && offers(event).isNotEmpty()

    /** PublicTicketOfferDto of each offer: the seats left, at most 10 in one reservation. */
    fun offersJson(state: ServerState, event: ManagedEvent, ride: Ride): List<JsonObject> = offers(event).map { o ->
        json("ticket_type_id" to o.long("ticket_type_id"), "name" to o.str("name"), "price_czk" to o.str("price_czk"),
            "available" to seatsLeft(ride), "max_quantity" to minOf(10, seatsLeft(ride)))
    }

    /** BookingConditionsDto of the event: the refund rules in force (its own cancellation policy, else its organisation's). */
    fun conditions(state: ServerState, event: ManagedEvent): JsonObject =
        ReservationAdmin.cancellationPolicy(state, event, Governance.cancellationPolicy(state.organizations.getValue(event.organizationId))).body as JsonObject

    /** The next free reservation id, "R-" and a number above every kept one (from 1001). */
    fun nextId(state: ServerState): String =
        "R-" + (1 + (state.rides.values.flatMap { it.tickets }.mapNotNull { it.reservationId } + state.publicReservations.keys)
            .mapNotNull { it.removePrefix("R-").toIntOrNull() }.fold(1000) { a, b -> maxOf(a, b) })

    /** The body's `quantities` (offer id to count); null when one names no offer of [offers] or is not a count of 0 or more. */
    fun quantities(body: JsonObject, offers: Map<String, JsonObject>): Map<String, Int>? {
        val quantities = body.get("quantities")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.associate { (key, value) -> key to (value.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: -1) }.orEmpty()
        return quantities.takeIf { q -> q.keys.all { it in offers } && q.values.all { it >= 0 } }
    }

    fun create(state: ServerState, call: Call, account: Account?, catalogue: List<ManagedEvent>): Reply {
        val body = call.body
        val anonymous = account == null || call.header("X-M131-Anonymous") == "1"
        if (!anonymous && !account!!.publicCustomer) return detail(403, "Rezervace vytváří veřejný zákazník.", "permission_denied")
        val event = catalogue.firstOrNull { it.slug == body.str("request_token") } ?: return fieldError("request_token", "Akce nenalezena.")
        // One ride (`ride_id`, `quantities`, `seat_keys` of the body), or several of the event as `ride_selections`, each with its own.
        val selections = body.get("ride_selections")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: listOf(body)
        if (selections.isEmpty()) return fieldError("ride_selections", "Vyberte alespoň jednu jízdu.")
        val surname = call.requireString("surname").trim()
        val email = if (anonymous) call.requireString("email").trim() else account!!.email
        if (!email.contains("@")) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        if (body.bool("privacy_consent") != true) return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze rezervovat.")
        val offers = offers(event).associateBy { it.long("ticket_type_id").toString() }
        val booked = selections.map { selection ->
            val ride = selection.long("ride_id")?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
                ?: return fieldError("ride_id", "Jízda k akci nepatří.")
            val quantities = quantities(selection, offers) ?: return fieldError("quantities", "Neznámý druh jízdenky.")
            val total = quantities.values.sum()
            if (total <= 0) return fieldError("quantities", "Vyberte alespoň jednu jízdenku.")
            if (!bookable(state, event, ride)) return detail(400, "Na tuto jízdu už rezervace nepřijímáme.")
            if (total > minOf(10, seatsLeft(ride))) return detail(400, "Tolik volných míst už nezbývá.")
            Triple(ride, quantities.filterValues { it > 0 }.mapKeys { (key, _) -> offers.getValue(key).str("code") ?: key }, total)
        }
        // The seats chosen in each ride's seat plan, while it is active, held for the reservation ids the rides will get;
        // a seat taken on one ride lets the others' go again.
        val first = nextId(state).removePrefix("R-").toInt()
        selections.forEachIndexed { i, selection ->
            val seatKeys = selection.get("seat_keys")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            SeatPlans.hold(state, booked[i].first, seatKeys, booked[i].third) { "R-${first + i}" }?.let { conflict ->
                booked.forEach { (ride, _, _) -> state.rideSeats[ride.id]?.values?.removeAll { it.removePrefix("R-").toIntOrNull() in first until first + i } }
                return detail(400, conflict, "seat_conflict")
            }
        }
        val journey = if (booked.size > 1) UUID.randomUUID().toString() else null
        val reservations = booked.map { (ride, items, _) ->
            book(state, ride, account?.takeIf { !anonymous }?.id, email, surname, body.str("phone")?.trim().orEmpty(),
                body.str("customer_note")?.trim().orEmpty(), items, journey)
        }
        state.outbox += email to "Rezervace ${reservations.joinToString { it.str("id").orEmpty() }}: ${event.title}\n\n" +
            reservations.joinToString("\n") { r -> "${r.str("starts_at")} ${r.str("route")}: ${r.long("total_tickets")} × · ${r.str("total_amount_czk")} Kč" }
        // The first ride's reservation, its journey now whole.
        return created(reservationJson(state, state.publicReservations.getValue(reservations.first().str("id")!!)))
    }

    /** A confirmed reservation of [items] (ticket type code to count) on [ride], its tickets issued; its PublicReservationDto. */
    fun book(state: ServerState, ride: Ride, accountId: Long?, email: String, surname: String, phone: String, note: String, items: Map<String, Int>,
             journeyId: String? = null): JsonObject {
        val id = nextId(state)
        val summary = items.entries.joinToString(", ") { (code, n) -> "$n× ${TYPE_LABELS[code] ?: code}" }
        items.forEach { (code, n) ->
            repeat(n) {
                ride.tickets += Ticket(UUID.randomUUID().toString(), ride.id, newBackupCode(), "valid",
                    null, code, false, id, surname, email, summary)
            }
        }
        val reservation = PublicReservation(id, accountId, email, ride.id, surname, phone, note, state.now(), items, "confirmed", journeyId)
        state.publicReservations[id] = reservation
        return reservationJson(state, reservation)
    }

    /** The caller's reservations: the kept ones and those of the data file's tickets with the caller's e-mail. */
    fun list(state: ServerState, call: Call): Reply {
        val account = call.account
        val kept = state.publicReservations.values.filter { it.accountId == account.id || it.email.equals(account.email, true) }
        val fromTickets = state.rides.values.flatMap { ride -> ride.tickets.map { ride to it } }
            .filter { (_, t) -> t.reservationId != null && t.reservationId !in state.publicReservations && t.reservationEmail.equals(account.email, true) }
            .groupBy { it.second.reservationId!! }
            .map { (id, tickets) ->
                val first = tickets.first().second
                PublicReservation(id, account.id, account.email, first.rideId, first.reservationSurname.orEmpty(), "", "",
                    state.rides.getValue(first.rideId).ticketValidFrom, tickets.groupingBy { it.second.ticketType }.eachCount(), "confirmed")
            }
        // The latest ride first; on one ride the newest reservation first.
        val shown = (kept + fromTickets).sortedWith(compareByDescending<PublicReservation> { state.rides[it.rideId]?.startsAt }
            .thenByDescending { it.id.removePrefix("R-").toIntOrNull() ?: 0 }).map { reservationJson(state, it) }
        return ok(json("count" to shown.size, "results" to shown))
    }

    fun cancel(state: ServerState, call: Call): Reply {
        val account = call.account
        val id = call.param("reservationId")
        val existing = state.publicReservations[id] ?: run {
            // A reservation of the data file's tickets becomes a kept one when its owner cancels it.
            val mine = (list(state, call).body as JsonObject).arr("results").map { it.asJsonObject }.firstOrNull { it.str("id") == id }
                ?: return detail(404, "Nenalezeno.", "not_found")
            val ride = state.rides.getValue(mine.long("ride_id")!!)
            PublicReservation(id, account.id, account.email, ride.id, mine.str("surname").orEmpty(), "", "", ride.ticketValidFrom,
                ride.tickets.filter { it.reservationId == id }.groupingBy { it.ticketType }.eachCount(), "confirmed")
                .also { state.publicReservations[id] = it }
        }
        if (existing.accountId != account.id && !existing.email.equals(account.email, true)) return detail(404, "Nenalezeno.", "not_found")
        val ride = state.rides.getValue(existing.rideId)
        if (existing.status != "confirmed" || ride.endsAt.isBefore(state.now())) return detail(400, "Rezervaci už nelze zrušit samoobslužně.")
        existing.status = "cancelled"
        ride.tickets.removeAll { it.reservationId == id }
        state.rideSeats[ride.id]?.values?.removeAll { it == id }
        return ok(reservationJson(state, existing))
    }

    /** `GET public/reservations/{r}/tickets/{ticket}.pdf`: one ticket of the caller's reservation as a small text PDF. */
    fun ticketPdf(state: ServerState, call: Call, pdf: (List<String>) -> ByteArray): Reply {
        val account = call.account
        val id = call.param("reservationId")
        val ticketId = call.param("ticketFile").takeIf { it.endsWith(".pdf") }?.removeSuffix(".pdf") ?: return detail(404, "Nenalezeno.", "not_found")
        val ride = state.rides.values.firstOrNull { r -> r.tickets.any { it.id == ticketId && it.reservationId == id } }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val ticket = ride.tickets.first { it.id == ticketId }
        val kept = state.publicReservations[id]
        val owner = if (kept != null) kept.accountId == account.id || kept.email.equals(account.email, true)
            else ticket.reservationEmail.equals(account.email, true)
        if (!owner) return detail(404, "Nenalezeno.", "not_found")
        val time = java.time.format.DateTimeFormatter.ofPattern("d. M. yyyy H:mm").withZone(state.zone)
        return file(pdf(listOf("Jizdenka ${ticket.backupCode}: ${ride.eventTitle}", "${time.format(ride.startsAt)}  ${ride.routeName ?: ""}",
            "${TYPE_LABELS[ticket.ticketType] ?: ticket.ticketType}, rezervace $id")), "application/pdf")
    }

    /** PublicReservationDto: the ride and event, the items priced by the event's offers, the tickets on the ride. */
    private fun reservationJson(state: ServerState, r: PublicReservation): JsonObject {
        val ride = state.rides.getValue(r.rideId)
        val event = state.events.getValue(ride.eventId)
        val prices = offers(event).associate { (it.str("code") ?: "") to BigDecimal(it.str("price_czk") ?: "0") }
        val items = r.items.map { (code, n) ->
            val price = prices[code] ?: BigDecimal.ZERO
            json("ticket_type" to (TYPE_LABELS[code] ?: code), "quantity" to n, "unit_price_czk" to price.toPlainString(),
                "line_total_czk" to price.multiply(BigDecimal(n)).toPlainString())
        }
        fun amount(items: Map<String, Int>) = items.entries.fold(BigDecimal.ZERO) { sum, (code, n) -> sum + (prices[code] ?: BigDecimal.ZERO).multiply(BigDecimal(n)) }
        val total = amount(r.items)
        val tickets = ride.tickets.filter { it.reservationId == r.id }
        val journey = state.publicReservations.values.filter { r.journeyId != null && it.journeyId == r.journeyId }
            .sortedBy { state.rides[it.rideId]?.startsAt }
        return json(
            "id" to r.id, "event_id" to event.id, "event_title" to event.title,
            "organization" to (state.organizations[event.organizationId]?.name ?: ""), "ride_id" to ride.id,
            "starts_at" to state.format(ride.startsAt), "ends_at" to state.format(ride.endsAt), "route" to (ride.routeName ?: ""),
            "status" to r.status, "status_label" to (STATUS_LABELS[r.status] ?: r.status),
            "surname" to r.surname, "phone" to r.phone, "customer_note" to r.note,
            "total_tickets" to r.items.values.sum(), "total_amount_czk" to total.toPlainString(), "items" to items,
            "can_cancel" to (r.status == "confirmed" && !ride.endsAt.isBefore(state.now())),
            "tickets_ready" to (r.status == "confirmed" && tickets.isNotEmpty()),
            "tickets" to tickets.map { t ->
                // pdf_url: the app downloads by the ids (public/reservations/{r}/tickets/{t}.pdf).
                json("id" to t.id, "reservation_id" to r.id, "ticket_type" to (TYPE_LABELS[t.ticketType] ?: t.ticketType),
                    "backup_code" to t.backupCode, "status" to t.status, "status_label" to (if (t.status == "valid") "Platná" else t.status),
                    "pdf_url" to "")
            },
            "ticket_package_url" to null, "detail_url" to null, "created_at" to state.format(r.createdAt),
            "booking_conditions" to conditions(state, event),
            // A journey's reservations, one a ride, by start (PublicReservationJourneyRideDto each).
            "journey_id" to r.journeyId, "journey_position" to journey.indexOf(r),
            "journey_rides" to journey.map { j ->
                val jr = state.rides.getValue(j.rideId)
                json("reservation_id" to j.id, "ride_id" to jr.id, "starts_at" to state.format(jr.startsAt), "ends_at" to state.format(jr.endsAt),
                    "route" to (jr.routeName ?: ""), "status" to j.status, "total_tickets" to j.items.values.sum(),
                    "total_amount_czk" to amount(j.items).toPlainString(),
                    // The seats held for that reservation on its ride (vehicle position and seat of each key).
                    "seats" to state.rideSeats[jr.id].orEmpty().filterValues { it == j.id }.keys.mapIndexed { i, key ->
                        json("passenger_index" to i + 1, "vehicle" to key.substringBefore('-'), "seat" to key.substringAfter('-'))
                    })
            },
        )
    }
}
