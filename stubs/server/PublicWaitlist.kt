// Stand-in for the app's server: a full ride's waitlist (queue) - the public join, the organiser's offer of places mailed as a link, and the offer's acceptance that books them.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Instant
import java.util.UUID

/** One request in a ride's waitlist; [offerToken] and [offerExpires] once the organiser offers the places. */
internal class WaitlistEntry(
    val id: String,
    val rideId: Long,
    val accountId: Long?,
    val surname: String,
    val email: String,
    val phone: String,
    val note: String,
    /** Ticket type code to count. */
    val items: Map<String, Int>,
    val createdAt: Instant,
    var status: String = "waiting",
    var offerToken: String? = null,
    var offerExpires: Instant? = null,
    var reservationId: String? = null,
)

/**
 * A ride's waitlist is open while its event takes reservations, the ride has not ended and no seat is
 * left (PublicReservations). `POST public/events/{slug}/rides/{rideId}/waitlist/` joins it (surname, an
 * e-mail, the privacy consent and at least one ticket of the event's offers); the organisation's managers
 * and dispatchers offer a waiting request its places (`POST organizations/{o}/waitlist/{entry}/actions/`,
 * action `offer`, `hours` 1 to 168), which mails the link `?section=public&offer_token=…`;
 * `GET`/`POST public/waitlist-offers/{token}/` show the offer and accept it until its deadline: the
 * consents given, the offer's conditions version and total unchanged, the places are booked as a
 * reservation of the ride (beyond its sale: the organiser offered them).
 */
internal object PublicWaitlist {
    private val STATUS_LABELS = mapOf("waiting" to "Čeká", "offered" to "Nabídnuto", "accepted" to "Přijato")
    private const val CONDITIONS_VERSION = "1"

    fun open(state: ServerState, event: ManagedEvent, ride: Ride): Boolean =
        event.reservationsEnabled && !ride.endsAt.isBefore(state.now()) && PublicReservations.seatsLeft(ride) == 0 &&
            PublicReservations.offers(event).isNotEmpty()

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
        if (state.waitlist.values.any { it.rideId == ride.id && it.email.equals(email, true) && it.status != "accepted" }) {
            return detail(400, "Na tuto jízdu už čekáte ve frontě.", "already_queued")
        }
        val entry = WaitlistEntry(UUID.randomUUID().toString(), ride.id, account?.id, surname, email, body.str("phone")?.trim().orEmpty(),
            body.str("note")?.trim().orEmpty(), quantities.filterValues { it > 0 }.mapKeys { (key, _) -> offers.getValue(key).str("code") ?: key }, state.now())
        state.waitlist[entry.id] = entry
        return created(json("id" to entry.id, "message" to "Jste ve frontě náhradníků. Jakmile se uvolní místa, pošleme vám nabídku na $email."))
    }

    /** CapacityQueueActionRequest on a request of the organisation's rides; `offer` only. */
    fun act(state: ServerState, call: Call, organization: Organization): Reply {
        val entry = state.waitlist[call.param("entryId")]
            ?.takeIf { state.rides[it.rideId]?.organizationId == organization.id } ?: return detail(404, "Nenalezeno.", "not_found")
        if (call.body.str("action") != "offer") return detail(400, "Neznámá akce.", "invalid_action")
        if (entry.status != "waiting") return detail(400, "Nabídku lze poslat jen čekající žádosti.", "invalid_state")
        val hours = call.body.get("hours")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: 24
        if (hours !in 1..168) return fieldError("hours", "Lhůta musí být 1 až 168 hodin.")
        entry.status = "offered"
        entry.offerToken = state.newToken()
        entry.offerExpires = state.now().plusSeconds(hours * 3600L)
        state.outbox += entry.email to "${M131Server.APP_LINK}?section=public&offer_token=${entry.offerToken}"
        return ok(entryJson(state, entry))
    }

    /** CapacityQueueDto: the requests for the event's rides, oldest first, with their counts by status. */
    fun queue(state: ServerState, event: ManagedEvent): Reply {
        val entries = state.waitlist.values.filter { state.rides[it.rideId]?.eventId == event.id }
        return ok(json("entries" to entries.map { entryJson(state, it) },
            "summary" to json("total" to entries.size, "waiting" to entries.count { it.status == "waiting" },
                "offered" to entries.count { it.status == "offered" }, "accepted" to entries.count { it.status == "accepted" })))
    }

    private fun entryJson(state: ServerState, entry: WaitlistEntry): JsonObject = json(
        "id" to entry.id, "ride_id" to entry.rideId, "surname" to entry.surname, "email" to entry.email, "phone" to entry.phone,
        "people" to entry.items.values.sum(), "places" to entry.items.values.sum(), "note" to entry.note,
        "offered_seats" to entry.items.values.sum().takeIf { entry.offerToken != null },
        "status_label" to (STATUS_LABELS[entry.status] ?: entry.status), "can_withdraw" to (entry.status != "accepted"),
        "offer" to entry.offerExpires?.let { json("expires_at" to state.format(it)) },
        "starts_at" to state.format(state.rides[entry.rideId]?.startsAt),
    )

    private fun offered(state: ServerState, call: Call): Pair<WaitlistEntry, ManagedEvent> {
        val entry = state.waitlist.values.firstOrNull { it.offerToken != null && it.offerToken == call.param("token") }
            ?: fail(detail(404, "Odkaz je neplatný.", "invalid_token"))
        return entry to state.events.getValue(state.rides.getValue(entry.rideId).eventId)
    }

    private fun total(event: ManagedEvent, entry: WaitlistEntry): BigDecimal {
        val prices = PublicReservations.offers(event).associate { (it.str("code") ?: "") to BigDecimal(it.str("price_czk") ?: "0") }
        return entry.items.entries.fold(BigDecimal.ZERO) { sum, (code, n) -> sum + (prices[code] ?: BigDecimal.ZERO) * BigDecimal(n) }.setScale(2)
    }

    private fun active(state: ServerState, entry: WaitlistEntry) = entry.status == "offered" && state.now().isBefore(entry.offerExpires)

    /** PublicCapacityOffer. */
    fun offer(state: ServerState, call: Call): Reply {
        val (entry, event) = offered(state, call)
        return ok(json("active" to active(state, entry), "event_title" to event.title, "people" to entry.items.values.sum(),
            "seats" to entry.items.values.sum(), "expires_at" to state.format(entry.offerExpires),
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
        val ride = state.rides.getValue(entry.rideId)
        val reservation = PublicReservations.book(state, ride, entry.accountId, entry.email, entry.surname, entry.phone, entry.note, entry.items)
        entry.status = "accepted"
        entry.reservationId = reservation.str("id")
        return ok(reservation)
    }
}
