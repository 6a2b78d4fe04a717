// Stand-in for the app's server: a full ride's waitlist (queue) - the public join, the organiser's offer of places mailed as a link, and the offer's acceptance that books them.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID

/**
 * A ride's waitlist is open while its event takes reservations, the ride has not ended and no seat is
 * left (PublicReservations). `POST public/events/{slug}/rides/{rideId}/waitlist/` joins it (surname, an
 * e-mail, the privacy consent and at least one ticket of the event's offers): the request is kept in the
 * event's capacity queue (ServerState.capacityQueue, with its tickets as `items`), where the organisation's
 * managers and dispatchers offer it its places (Waitlist.act, action `offer`, which mails the link
 * `?section=public&offer_token=…`);
 * `GET`/`POST public/waitlist-offers/{token}/` show the offer and accept it until its deadline: the
 * consents given, the offer's conditions version and total unchanged, the places are booked as a
 * reservation of the ride (beyond its sale: the organiser offered them).
 */
internal object PublicWaitlist {
    private const val CONDITIONS_VERSION = "1"

    fun open(state: ServerState, event: ManagedEvent, ride: Ride): Boolean =
        event.reservationsEnabled && !ride.endsAt.isBefore(state.now()) && PublicReservations.seatsLeft(ride) == 0 &&
            PublicReservations.offers(event).isNotEmpty() && ReservationSettings.waitlistEnabled(state, event)

    /** PublicTicketOfferDto of each offer while the waitlist is open: up to 10 places asked for. */
    fun offersJson(state: ServerState, event: ManagedEvent, ride: Ride): List<JsonObject> =
        if (!open(state, event, ride)) emptyList() else PublicReservations.offers(event).map { o ->
            json("ticket_type_id" to o.long("ticket_type_id"), "name" to o.str("name"), "price_czk" to o.str("price_czk"),
                "available" to 0, "max_quantity" to 10)
        }

    fun join(state: ServerState, call: Call, account: Account?, catalogue: List<ManagedEvent>): Reply {
        val body = call.body
        val event = catalogue.firstOrNull { it.slug == call.param("slug") } ?: return detail(404, "Nenalezeno.", "not_found")
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.eventId == event.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (!open(state, event, ride)) return detail(400, "Fronta náhradníků na tuto jízdu není otevřená.", "waitlist_closed")
        val surname = call.requireString("surname").trim()
        val email = body.str("email")?.trim()?.takeIf { it.isNotEmpty() } ?: account?.email.orEmpty()
        if (!email.contains("@")) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        if (body.bool("privacy_consent") != true) return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů se nelze přihlásit.")
        val offers = PublicReservations.offers(event).associateBy { it.long("ticket_type_id").toString() }
        val quantities = PublicReservations.quantities(body, offers) ?: return fieldError("quantities", "Neznámý druh jízdenky.")
        if (quantities.values.sum() !in 1..10) return fieldError("quantities", "Vyberte 1 až 10 jízdenek.")
        if (state.capacityQueue.any { it.long("ride_id") == ride.id && it.str("email").equals(email, true) && it.str("status") in Waitlist.OPEN }) {
            return detail(400, "Na tuto jízdu už čekáte ve frontě.", "already_queued")
        }
        val items = quantities.filterValues { it > 0 }.mapKeys { (key, _) -> offers.getValue(key).str("code") ?: key }
        val id = UUID.randomUUID().toString()
        state.capacityQueue += json("id" to id, "event" to event.id, "ride_id" to ride.id, "account_id" to account?.id, "surname" to surname,
            "email" to email, "phone" to body.str("phone")?.trim().orEmpty(), "note" to body.str("note")?.trim().orEmpty(),
            "people" to items.values.sum(), "status" to "waiting", "items" to json(*items.map { (code, n) -> code to n }.toTypedArray()))
        return created(json("id" to id, "message" to "Jste ve frontě náhradníků. Jakmile se uvolní místa, pošleme vám nabídku na $email."))
    }

    private fun offered(state: ServerState, call: Call): Pair<JsonObject, ManagedEvent> {
        val entry = state.capacityQueue.firstOrNull { it.str("offer_token") != null && it.str("offer_token") == call.param("token") }
            ?: fail(detail(404, "Odkaz je neplatný.", "invalid_token"))
        return entry to state.events.getValue(state.rides.getValue(entry.long("ride_id")!!).eventId)
    }

    /** The request's tickets, code to count (none for a request kept without them). */
    private fun items(entry: JsonObject): Map<String, Int> = entry.getAsJsonObject("items")?.entrySet()?.associate { it.key to it.value.asInt }.orEmpty()

    private fun total(event: ManagedEvent, entry: JsonObject): BigDecimal {
        val prices = PublicReservations.offers(event).associate { (it.str("code") ?: "") to BigDecimal(it.str("price_czk") ?: "0") }
        return items(entry).entries.fold(BigDecimal.ZERO) { sum, (code, n) -> sum + (prices[code] ?: BigDecimal.ZERO) * BigDecimal(n) }.setScale(2)
    }

    private fun expires(entry: JsonObject): Instant = Instant.parse(entry.str("offer_expires_at"))

    private fun active(state: ServerState, entry: JsonObject) = entry.str("status") == "offered" && state.now().isBefore(expires(entry))

    /** PublicCapacityOffer. */
    fun offer(state: ServerState, call: Call): Reply {
        val (entry, event) = offered(state, call)
        val people = entry.long("people")!!.toInt()
        return ok(json("active" to active(state, entry), "event_title" to event.title, "people" to people,
            "seats" to people, "expires_at" to state.format(expires(entry)),
            "total_czk" to total(event, entry).toPlainString(), "configuration_version" to "",
            "conditions" to json("enabled" to true, "version" to CONDITIONS_VERSION, "terms_enabled" to false),
            "message" to "Uvolnila se místa na jízdu ${event.title}."))
    }

    /** PublicCapacityAccept -> the reservation (PublicReservations.book). */
    fun accept(state: ServerState, call: Call): Reply {
        val (entry, event) = offered(state, call)
        val body = call.body
        if (!active(state, entry)) return detail(400, "Nabídka už neplatí.", "offer_expired")
        if (body.bool("privacy_consent") != true || body.bool("cancellation_consent") != true) {
            return detail(400, "Bez souhlasů nelze nabídku přijmout.", "consent_required")
        }
        if (body.str("conditions_version") != CONDITIONS_VERSION || body.str("expected_total")?.toBigDecimalOrNull()?.compareTo(total(event, entry)) != 0) {
            return detail(409, "Nabídka se mezitím změnila.", "offer_conflict")
        }
        val ride = state.rides.getValue(entry.long("ride_id")!!)
        val reservation = PublicReservations.book(state, ride, entry.long("account_id"), entry.str("email")!!, entry.str("surname")!!,
            entry.str("phone").orEmpty(), entry.str("note").orEmpty(), items(entry))
        entry.addProperty("status", "accepted")
        entry.addProperty("reservation_id", reservation.str("id"))
        return ok(reservation)
    }
}
