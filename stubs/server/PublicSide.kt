// Stand-in for the app's server: the public side - the newsletter's e-mailed links (confirm, unsubscribe), the public
// customer's own account (profile, password, deletion request), the tickets archive of a reservation and the dates of
// an event's regular services and the fare preview of a ride.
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
     * `POST public/rides/{rideId}/fare-preview/` (FarePreviewRequest) -> FareQuoteDto: a line for each ticket type of
     * the ride's event in `quantities` (its offer's price times the count) and their total; available while the ride
     * has that many seats left. An unknown ticket type or a negative count is refused.
     */
    fun farePreview(state: ServerState, call: Call, events: List<ManagedEvent>): Reply {
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] } ?: return detail(404, "Nenalezeno.")
        val event = events.firstOrNull { it.id == ride.eventId } ?: return detail(404, "Nenalezeno.")
        val offers = PublicReservations.offers(event).associateBy { it.long("ticket_type_id").toString() }
        val quantities = call.body.get("quantities")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.associate { (key, value) -> key to (value.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: -1) }.orEmpty()
        if (quantities.keys.any { it !in offers } || quantities.values.any { it < 0 }) return fieldError("quantities", "Neznámý druh jízdenky.")
        val lines = quantities.filterValues { it > 0 }.map { (key, count) ->
            val price = offers.getValue(key).str("price_czk")!!.toBigDecimal()
            json("category_id" to key, "name" to offers.getValue(key).str("name"), "quantity" to count,
                "unit_price_czk" to price.toPlainString(), "line_total_czk" to (price * count.toBigDecimal()).toPlainString())
        }
        val people = quantities.values.sum()
        val left = PublicReservations.seatsLeft(ride)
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
