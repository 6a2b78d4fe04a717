// Stand-in for the app's server: the public side - the newsletter's e-mailed links (confirm, unsubscribe), the public
// customer's own account (profile, password, deletion request), the tickets archive of a reservation and the dates of
// an event's regular services, the fare preview of a ride and the orders of station pickups and services.
package server

import com.google.gson.JsonObject
import server.M131Server.Companion.APP_LINK
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The newsletter's links: a signup is mailed a `confirm` link; confirming it mails the `unsubscribe` link that each
 * newsletter carries. A link opens the app's information pages (`section=public-content`) with its action and token.
 * A token serves once; an unknown or used one is refused.
 */
internal object PublicSide {
    /** Keeps a new token for [action] on [email]'s signup and "mails" its app link. */
    fun mailNewsletterLink(state: ServerState, email: String, action: String) {
        val token = state.newToken()
        state.newsletterLinks[token] = action to email.lowercase()
        state.outbox += email to "$APP_LINK?section=public-content&content_action=$action&content_token=$token"
    }

    /** `POST public/newsletter/{action}/{token}/` -> PublicNewsletterActionDto. */
    fun newsletterLink(state: ServerState, call: Call, action: String): Reply {
        val (linkAction, key) = state.newsletterLinks[call.param("token")]?.takeIf { it.first == action }
            ?: return detail(404, "Odkaz je neplatný nebo už byl použit.", "invalid_token")
        val signup = state.newsletterSignups[key] ?: return detail(404, "Odkaz je neplatný nebo už byl použit.", "invalid_token")
        state.newsletterLinks.remove(call.param("token"))
        return if (linkAction == "confirm") {
            signup.confirmed = true
            mailNewsletterLink(state, signup.email, "unsubscribe")
            ok(json("status" to "confirmed", "message" to "Odběr novinek pro ${signup.email} je potvrzený.", "changed" to true))
        } else {
            state.newsletterSignups.remove(key)
            ok(json("status" to "unsubscribed", "message" to "Odběr novinek pro ${signup.email} je zrušený.", "changed" to true))
        }
    }

    /** `PATCH public/me/` (PublicProfileUpdateRequest): a name is required; the phone may be cleared. The caller answers the profile. */
    fun updateProfile(call: Call) {
        val account = call.account
        if (!account.publicCustomer) fail(detail(403, "Tento účet není veřejný zákaznický účet.", "permission_denied"))
        val name = call.requireString("display_name").trim()
        if (name.isEmpty()) fail(detail(400, "Jméno nesmí být prázdné.", "invalid"))
        account.displayName = name
        call.body.str("phone")?.let { account.phone = it.trim() }
    }

    /**
     * `POST public/me/password/` (PublicPasswordChangeRequest): the current password must match; [newHash] checks the new one.
     * A refusal is a `detail` (the app shows only detail, message or error).
     */
    fun changePassword(call: Call, newHash: () -> String): Reply {
        val account = call.account
        if (!Passwords.verify(call.body.str("current_password") ?: "", account.passwordHash)) {
            return detail(400, "Současné heslo nesouhlasí.", "invalid_password")
        }
        if (call.body.str("new_password").isNullOrEmpty()) return detail(400, "Zadejte nové heslo.", "invalid")
        account.passwordHash = newHash()
        return ok(json("status" to "password_changed", "message" to "Heslo je změněné."))
    }

    /** PublicDeletionRequestDto of [account]'s deletion request, or null. */
    fun deletionRequest(state: ServerState, account: Account, created: Boolean = false): JsonObject? =
        state.publicDeletionRequests[account.id]?.deepCopy()?.apply { addProperty("created", created) }

    /** `POST public/me/deletion-request/`: one open request an account; asked again, the open one is answered (200, created false). */
    fun requestDeletion(state: ServerState, call: Call): Reply {
        val account = call.account
        if (!account.publicCustomer) return detail(403, "Tento účet není veřejný zákaznický účet.", "permission_denied")
        state.publicDeletionRequests[account.id]?.let { return ok(deletionRequest(state, account)!!) }
        state.publicDeletionRequests[account.id] = json("id" to UUID.randomUUID().toString(), "status" to "pending",
            "status_label" to "Čeká na vyřízení", "is_closed" to false, "requested_at" to state.format(state.now()))
        return Reply(201, deletionRequest(state, account, created = true)!!)
    }

    /** `GET public/reservations/{reservationId}/tickets.zip`: a PDF ([pdf] of its lines) of each ticket of one of the caller's confirmed reservations. */
    fun ticketsZip(state: ServerState, call: Call, pdf: (List<String>) -> ByteArray): Reply {
        val id = call.param("reservationId")
        val mine = (PublicReservations.list(state, call).body as JsonObject).arr("results").map { it.asJsonObject }
            .firstOrNull { it.str("id") == id } ?: return detail(404, "Nenalezeno.", "not_found")
        val tickets = mine.arr("tickets").map { it.asJsonObject }
        if (mine.str("status") != "confirmed" || tickets.isEmpty()) return detail(409, "Jízdenky této rezervace ještě nejsou vystavené.", "tickets_not_ready")
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            tickets.forEach { t ->
                zip.putNextEntry(ZipEntry("jizdenka-${t.str("backup_code")}.pdf"))
                zip.write(pdf(listOf("Jizdenka ${t.str("backup_code")}: ${mine.str("event_title")}",
                    "${mine.str("starts_at")}  ${mine.str("route")}", "${t.str("ticket_type")}, rezervace $id")))
                zip.closeEntry()
            }
        }
        return file(bytes.toByteArray(), "application/zip")
    }

    /** An event's regular services: the "regular_services" of its public data (weekdays 1 = Monday, dates from the server's day for valid_days). */
    private fun services(event: ManagedEvent) = event.publicInfo.arr("regular_services").map { it.asJsonObject }

    private val DAYS = listOf("po", "út", "st", "čt", "pá", "so", "ne")

    /** The service's dates, from the server's day through valid_days, on its weekdays. */
    private fun dates(state: ServerState, service: JsonObject): List<LocalDate> {
        val first = state.now().atZone(state.zone).toLocalDate()
        val weekdays = service.arr("weekdays").map { it.asInt }
        return generateSequence(first) { it.plusDays(1) }.take(service.long("valid_days")!!.toInt() + 1)
            .filter { it.dayOfWeek.value in weekdays }.toList()
    }

    /** PublicRecurringServiceDto of each of the event's regular services. */
    fun regularServicesJson(state: ServerState, event: ManagedEvent): List<JsonObject> = services(event).map { s ->
        val dates = dates(state, s)
        val first = state.now().atZone(state.zone).toLocalDate()
        json("id" to s.str("id"), "name" to s.str("name"), "valid_from" to first.toString(),
            "valid_until" to first.plusDays(s.long("valid_days")!!).toString(), "weekdays" to s.arr("weekdays"),
            "weekdays_label" to s.arr("weekdays").joinToString(", ") { DAYS[it.asInt - 1] }, "exclude_czech_holidays" to false,
            "holiday_label" to "", "route_summary" to s.str("route"), "time_range" to "${s.str("departure")}–${s.str("arrival")}",
            "exception_count" to 0, "remaining_count" to dates.size, "first_start" to dates.firstOrNull()?.toString(),
            "last_start" to dates.lastOrNull()?.toString())
    }

    /**
     * The event's station pickup or service (kind "pickups" / "services") that the path names, on the ride it names;
     * with the items and counts: for a pickup `item=offerId:count` each (query) or `selection` (body), for a service
     * `quantity`. Refused: an unknown item or offer, a count below 0, a total outside 1 to the item's capacity left.
     */
    private class StationOrder(val event: ManagedEvent, val item: JsonObject, val counts: Map<String, Int>, val total: java.math.BigDecimal)

    private fun stationOrderOf(state: ServerState, call: Call, kind: String, events: List<ManagedEvent>, counts: Map<String, Int>?): StationOrder {
        val event = events.firstOrNull { it.slug == call.param("slug") } ?: fail(detail(404, "Nenalezeno."))
        val item = event.publicInfo.arr("station_$kind").map { it.asJsonObject }
            .firstOrNull { it.str("id") == call.param("itemId") && it.long("ride_id") == call.param("rideId").toLongOrNull() } ?: fail(detail(404, "Nenalezeno."))
        val prices = if (kind == "pickups") item.arr("offers").associate { it.asJsonObject.str("id")!! to it.asJsonObject.str("price_czk")!! }
            else mapOf(item.str("id")!! to item.str("price_czk")!!)
        val chosen = counts ?: fail(fieldError("quantity", "Zadejte počet."))
        if (chosen.keys.any { it !in prices } || chosen.values.any { it < 0 }) fail(fieldError("selection", "Neznámá položka nebo záporný počet."))
        val ordered = state.stationOrders.values.filter { it.str("item") == item.str("id") }.sumOf { it.int("count") ?: 0 }
        val left = (item.int("capacity") ?: 0) - ordered
        if (chosen.values.sum() !in 1..left) fail(detail(409, "Zbývá $left volných míst.", "capacity_conflict"))
        return StationOrder(event, item, chosen, chosen.entries.fold(java.math.BigDecimal.ZERO) { sum, (id, n) -> sum + prices.getValue(id).toBigDecimal() * n.toBigDecimal() })
    }

    /** The ticket questions of the item, one for each person of each chosen offer. */
    private fun questionSlots(order: StationOrder): List<JsonObject> = order.counts.filterValues { it > 0 }.flatMap { (id, n) ->
        (0 until n).flatMap { index -> order.item.arr("questions").map { it.asJsonObject }.map { q ->
            json("selection_key" to id, "passenger_index" to index, "question_id" to q.str("id"), "name" to q.str("name"), "text" to q.str("text"),
                "max_length" to 200, "required" to (q.bool("required") == true))
        } }
    }

    /** `GET public/events/{slug}/rides/{rideId}/station-pickups|station-services/{itemId}/` -> its price, questions and conditions. */
    fun stationPreview(state: ServerState, call: Call, kind: String, events: List<ManagedEvent>): Reply {
        val counts = if (kind == "pickups") call.query["item"].orEmpty().associate { it.substringBefore(':') to (it.substringAfter(':').toIntOrNull() ?: -1) }
            else call.query("quantity")?.toIntOrNull()?.let { mapOf(call.param("itemId") to it) }
        val order = stationOrderOf(state, call, kind, events, counts)
        val conditions = order.event.publicInfo.get("station_conditions") ?: json()
        val total = order.total.setScale(2).toPlainString()
        return ok(if (kind == "pickups") json("visit" to order.item, "total_czk" to total, "questions" to questionSlots(order), "conditions" to conditions)
            else json("offer" to json("id" to order.item.str("id"), "name" to order.item.str("name"), "visit_id" to order.item.str("id"),
                "station_name" to order.item.str("station_name"), "arrival_at" to order.item.str("arrival_at"), "departure_at" to order.item.str("departure_at"),
                "version" to order.item.int("version")), "price_czk" to order.item.str("price_czk"), "quantity" to order.counts.values.sum(),
                "total_czk" to total, "questions" to questionSlots(order), "conditions" to conditions))
    }

    /**
     * `POST …/station-pickups|station-services/{itemId}/` -> StationServiceReservationDto: the order, kept. Refused: a
     * stale version (`configuration_conflict`), no capacity left, a missing consent, surname or e-mail, a required
     * answer left out. Without the anonymous header only a public customer orders (her account's e-mail).
     */
    fun stationOrder(state: ServerState, call: Call, kind: String, account: Account?, events: List<ManagedEvent>): Reply {
        val body = call.body
        val anonymous = account == null || call.header("X-M131-Anonymous") == "1"
        if (!anonymous && !account!!.publicCustomer) return detail(403, "Objednávku vytváří veřejný zákazník.", "permission_denied")
        val counts = if (kind == "pickups") body.arr("selection").associate { it.asJsonObject.str("offer_id").orEmpty() to (it.asJsonObject.int("quantity") ?: -1) }
            else body.int("quantity")?.let { mapOf(call.param("itemId") to it) }
        val order = stationOrderOf(state, call, kind, events, counts)
        val version = body.int(if (kind == "pickups") "visit_version" else "offer_version")
        if (version != order.item.int(if (kind == "pickups") "edit_version" else "version")) return detail(409, "Nabídka se mezitím změnila.", "configuration_conflict")
        val surname = call.requireString("surname").trim().ifEmpty { return fieldError("surname", "Zadejte příjmení.") }
        val email = if (anonymous) call.requireString("email").trim() else account!!.email
        if (!email.contains("@")) return fieldError("email", "Zadejte platnou e-mailovou adresu.")
        if (body.bool("privacy_consent") != true) return fieldError("privacy_consent", "Bez souhlasu se zpracováním údajů nelze objednat.")
        val conditions = order.event.publicInfo.get("station_conditions")?.asJsonObject ?: json()
        if (conditions.bool("enabled") == true && body.bool("cancellation_consent") != true) return fieldError("cancellation_consent", "Potvrďte storno podmínky.")
        if (conditions.bool("terms_enabled") == true && body.bool("terms_consent") != true) return fieldError("terms_consent", "Potvrďte obchodní podmínky.")
        if ((body.str("conditions_version") ?: "") != (conditions.str("version") ?: "")) return detail(409, "Podmínky se mezitím změnily.", "configuration_conflict")
        val answered = body.arr("ticket_answers").map { it.asJsonObject }.filter { !it.str("answer").isNullOrBlank() }
            .map { Triple(it.str("selection_key"), it.int("passenger_index"), it.str("question_id")) }.toSet()
        if (questionSlots(order).any { it.bool("required") == true && Triple(it.str("selection_key"), it.int("passenger_index"), it.str("question_id")) !in answered })
            return fieldError("ticket_answers", "Odpovězte na povinné otázky.")
        val id = "S-" + (1001 + state.stationOrders.size)
        state.stationOrders[id] = json("id" to id, "item" to order.item.str("id"), "count" to order.counts.values.sum(), "email" to email,
            "surname" to surname, "phone" to body.str("phone").orEmpty(), "total_czk" to order.total.setScale(2).toPlainString())
        return created(json("id" to id, "public_url" to "${APP_LINK}objednavky/$id"))
    }

    /**
     * `POST public/rides/{rideId}/fare-preview/` (FarePreviewRequest) -> FareQuoteDto: a line for each ticket type of
     * the ride's event in `quantities` (its offer's price times the count) and their total; available while the ride
     * has that many seats left. An unknown ticket type or a negative count is refused.
     */
    fun farePreview(state: ServerState, call: Call, events: List<ManagedEvent>, waitlist: Boolean = false): Reply {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] } ?: return detail(404, "Nenalezeno.")
        val event = events.firstOrNull { it.id == ride.eventId } ?: return detail(404, "Nenalezeno.")
        val offers = PublicReservations.offers(event).associateBy { it.long("ticket_type_id").toString() }
        val quantities = PublicReservations.quantities(call.body, offers) ?: return fieldError("quantities", "Neznámý druh jízdenky.")
        val lines = quantities.filterValues { it > 0 }.map { (key, count) ->
            val price = offers.getValue(key).str("price_czk")!!.toBigDecimal()
            json("category_id" to key, "name" to offers.getValue(key).str("name"), "quantity" to count,
                "unit_price_czk" to price.toPlainString(), "line_total_czk" to (price * count.toBigDecimal()).toPlainString())
        }
        val people = quantities.values.sum()
        // The waitlist's preview (POST public/events/{slug}/rides/{rideId}/waitlist/preview/) prices places that are not free yet.
        val left = if (waitlist) (if (PublicWaitlist.open(state, event, ride)) 10 else 0) else PublicReservations.seatsLeft(ride)
        return ok(json("configuration_version" to (call.body.str("configuration_version") ?: ""), "ride_id" to ride.id,
            "mode" to "classic", "currency" to "CZK", "lines" to lines,
            "total_czk" to lines.fold(java.math.BigDecimal.ZERO) { sum, line -> sum + line.str("line_total_czk")!!.toBigDecimal() }.setScale(2).toPlainString(),
            "availability" to json("available" to (people <= left)),
            "errors" to if (people <= left) json() else json("quantities" to "Na jízdě zbývá $left volných míst.")))
    }

    /**
     * `GET public/catalog/events/{slug}/regular-services/{serviceId}/occurrences/` (from, to, page, page_size):
     * the service's rides on its dates between from and to (its whole validity when not given), as PublicCatalogRideDto.
     */
    fun occurrences(state: ServerState, call: Call, events: List<ManagedEvent>): Reply {
        val event = events.firstOrNull { it.slug == call.param("slug") } ?: return detail(404, "Nenalezeno.")
        val service = services(event).firstOrNull { it.str("id") == call.param("serviceId") } ?: return detail(404, "Nenalezeno.")
        val (from, to) = listOf("from", "to").map { key ->
            val value = call.query(key)?.takeIf { it.isNotBlank() } ?: return@map null
            runCatching { LocalDate.parse(value) }.getOrNull() ?: return fieldError(key, "Datum zadejte ve formátu RRRR-MM-DD.")
        }
        val shown = dates(state, service).filter { (from == null || !it.isBefore(from)) && (to == null || !it.isAfter(to)) }
        val size = (call.query("page_size")?.toIntOrNull() ?: 12).coerceIn(1, 50)
        val pages = maxOf(1, (shown.size + size - 1) / size)
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceIn(1, pages)
        val (departure, destination) = service.str("route")!!.split(" – ").let { it.first() to it.last() }
        val rides = shown.drop((page - 1) * size).take(size).map { day ->
            val starts = day.atTime(LocalTime.parse(service.str("departure"))).atZone(state.zone).toInstant()
            val ends = day.atTime(LocalTime.parse(service.str("arrival"))).atZone(state.zone).toInstant()
            json("id" to day.toEpochDay(), "regular_service_id" to service.str("id"), "service_date" to day.toString(),
                "starts_at" to state.format(starts), "ends_at" to state.format(ends),
                "time_range_label" to "${service.str("departure")}–${service.str("arrival")}", "duration_label" to "",
                "route" to service.str("route"), "departure" to departure, "destination" to destination,
                "region_codes" to event.publicInfo.arr("region_codes"), "region_names" to event.publicInfo.arr("region_names"),
                "consist" to "", "availability" to "available", "availability_label" to "Volná místa",
                "available_seats" to service.long("capacity"), "total_capacity" to service.long("capacity"), "bookable" to false)
        }
        return ok(json("regular_service_id" to service.str("id"), "from" to (from ?: shown.firstOrNull())?.toString(),
            "to" to (to ?: shown.lastOrNull())?.toString(), "count" to shown.size, "page" to page, "page_size" to size,
            "total_pages" to pages, "next_page" to (page + 1).takeIf { it <= pages }, "previous_page" to (page - 1).takeIf { it >= 1 },
            "results" to rides))
    }
}
