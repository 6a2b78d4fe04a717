// Stand-in for the app's server: an organisation's managers editing and deleting its events.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

/**
 * A new event without the wizard ([create]).
 * `PATCH organizations/{o}/managed-events/{e}/?period=` (ManagedEventUpdateRequest, answered with
 * ManagedEventUpdateResponseDto) for the managers and dispatchers of the organisation, and
 * `DELETE organizations/{o}/managed-events/{e}/` (the event goes to the trash, ManagedArchiveResponseDto)
 * for its managers; the event is found as for `GET` (its period, else 404). Its rides
 * (`POST …/rides/`, `PATCH`/`DELETE …/rides/{r}/`) and timetable (`GET`/`PATCH …/timetable/`) for its managers and dispatchers.
 */
internal object ManagedEvents {
    private val TEXT_FIELDS = listOf("experience_program", "practical_info", "marketing_sms_text", "publish_from", "publish_until")
    private val FLAGS = listOf("family_friendly", "refreshments_available", "evening_ride", "wheelchair_accessible",
        "bicycle_allowed", "stroller_allowed", "dog_allowed")
    private val SLUG = Regex("[a-z0-9]+(-[a-z0-9]+)*")

    private fun canManage(call: Call, roles: Set<String>) =
        call.account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles

    /**
     * Title and slug required (the slug lower-case words joined by hyphens, unique in the organisation), the
     * publication's end after its start, else 400.
     */
    fun update(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>, eventJson: (ManagedEvent) -> JsonObject): Reply {
        val (organization, roles, event) = found
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val body = call.body
        val title = call.requireString("title").trim()
        val slug = call.requireString("slug").trim()
        if (!SLUG.matches(slug)) fail(detail(400, "Adresa smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky.", "invalid_slug"))
        if (state.events.values.any { it.organizationId == organization.id && it.id != event.id && it.slug == slug }) {
            fail(detail(400, "Akce s touto adresou už existuje.", "invalid_slug"))
        }
        if (!instant(body, "publish_until").isAfter(instant(body, "publish_from"))) {
            fail(detail(400, "Konec zveřejnění musí být po jeho začátku.", "invalid_publish_until"))
        }
        fun text(field: String) = body.get(field)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""
        event.title = title
        event.slug = slug
        event.summary = text("summary")
        event.description = text("description")
        event.contactEmail = text("contact_email")
        event.contactPhone = text("contact_phone")
        event.isPublished = body.get("is_published")?.asBoolean ?: event.isPublished
        TEXT_FIELDS.forEach { event.edits.addProperty(it, text(it)) }
        event.edits.add("flags", json(*FLAGS.map { it to (body.get(it)?.asBoolean ?: false) }.toTypedArray()))
        event.edits.addProperty("show_in_past_events", body.get("show_in_past_events")?.asBoolean ?: false)
        event.updatedAt = state.now()
        return ok(json("message" to "Akce $title byla uložena.", "event" to eventJson(event)))
    }

    /**
     * `POST organizations/{o}/managed-events/` (multipart: the poster and ManagedEventCreateRequest's fields; answered with
     * ManagedEventUpdateResponseDto, 201) for the managers and dispatchers: a name, a slug as for an edit, a poster and the
     * publication's end after its start, else 400. The event has no rides yet and spans its publication.
     */
    fun create(state: ServerState, call: Call, organization: Organization, roles: Set<String>, eventJson: (ManagedEvent) -> JsonObject): Reply {
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val form = call.form.mapValues { it.value.trim() }
        val title = form["title"].orEmpty().ifEmpty { fail(detail(400, "Zadejte název akce.", "title_required")) }
        val slug = form["slug"].orEmpty()
        if (!SLUG.matches(slug)) fail(detail(400, "Adresa smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky.", "invalid_slug"))
        if (state.events.values.any { it.organizationId == organization.id && it.slug == slug }) fail(detail(400, "Akce s touto adresou už existuje.", "invalid_slug"))
        val poster = form["poster"]?.takeIf { it.isNotBlank() } ?: fail(detail(400, "Vyberte plakát akce.", "no_media"))
        fun time(field: String): Instant = try { OffsetDateTime.parse(form[field].orEmpty()).toInstant() } catch (error: DateTimeParseException) {
            fail(fieldError(field, "Neplatné datum a čas."))
        }
        val from = time("publish_from")
        val until = time("publish_until")
        if (!until.isAfter(from)) fail(detail(400, "Konec zveřejnění musí být po jeho začátku.", "invalid_publish_until"))
        val event = ManagedEvent(java.util.UUID.randomUUID().toString(), organization.id, title, slug, form["summary"].orEmpty(),
            form["description"].orEmpty(), from, until, "draft", form["is_published"] == "true", false, form["contact_email"].orEmpty(),
            form["contact_phone"].orEmpty(), state.now())
        TEXT_FIELDS.forEach { event.edits.addProperty(it, form[it].orEmpty()) }
        event.edits.add("flags", json(*FLAGS.map { it to (form[it] == "true") }.toTypedArray()))
        event.edits.addProperty("show_in_past_events", form["show_in_past_events"] == "true")
        event.edits.addProperty("poster_url", "${M131Server.APP_LINK}media/organizations/${organization.slug}/events/${event.id}/poster-$poster")
        state.events[event.id] = event
        return created(json("message" to "Akce $title byla vytvořena.", "event" to eventJson(event)))
    }

    fun delete(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        if (!call.account.isAdmin && Roles.MANAGER !in roles) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val rides = state.rides.values.filter { it.eventId == event.id }
        val running = rides.filter { !it.endsAt.isBefore(state.now()) && it.tickets.any { t -> t.reservationId != null && t.status != "revoked" } }
        if (running.isNotEmpty()) fail(detail(409, "Akce má jízdy s platnými rezervacemi; do koše ji lze přesunout až po nich.", "event_in_use"))
        state.events.remove(event.id)
        state.eventBin[event.id] = event
        state.trash.add(json(
            "id" to "kos-${event.id}-${Instant.now(state.clock).truncatedTo(ChronoUnit.SECONDS).epochSecond}",
            "organization" to organization.id, "model_label" to "events.event", "object_id" to event.id,
            "object_label" to event.title, "type_label" to "Akce", "trashed_by" to call.account.displayName,
            "trashed_days_ago" to 0, "can_restore" to true,
        ))
        return ok(json("archived" to true, "revoked_tickets" to 0, "message" to "Akce ${event.title} byla přesunuta do koše."))
    }

    private fun rideOf(state: ServerState, call: Call, event: ManagedEvent): Ride =
        state.rides[call.param("rideId").toLongOrNull()]?.takeIf { it.eventId == event.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun reserved(ride: Ride) = ride.tickets.count { it.reservationId != null && it.status != "revoked" }

    private fun instant(body: JsonObject, field: String): Instant = try {
        OffsetDateTime.parse(body.get(field)?.takeIf { it.isJsonPrimitive }?.asString ?: fail(fieldError(field, "Toto pole je povinné."))).toInstant()
    } catch (error: DateTimeParseException) {
        fail(fieldError(field, "Neplatné datum a čas."))
    }

    /**
     * ManagedRideUpdateRequest: the ride's end after its start, the tickets' validity likewise, a capacity of
     * 0–10 000 not below the seats already reserved, 1–100 tickets a reservation; else 400.
     * Answers ManagedRideUpdateResponseDto.
     */
    fun updateRide(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>,
                   rideJson: (Ride) -> JsonObject, eventJson: (ManagedEvent) -> JsonObject): Reply {
        val (_, roles, event) = found
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val ride = rideOf(state, call, event)
        writeRide(call, ride)
        return ok(json("message" to "Termín byl uložen.", "ride" to rideJson(ride), "event" to eventJson(event)))
    }

    /** A new ride of the event (POST …/rides/), the same request and rules as a ride's update; it runs on the route of the event's rides. */
    fun createRide(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>,
                   rideJson: (Ride) -> JsonObject, eventJson: (ManagedEvent) -> JsonObject): Reply {
        val (organization, roles, event) = found
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val startsAt = instant(call.body, "starts_at")
        val ride = Ride((state.rides.keys.maxOrNull() ?: 0) + 1, organization.id, event.id, event.title, startsAt, startsAt,
            startsAt, startsAt, state.rides.values.firstOrNull { it.eventId == event.id }?.routeName, null, emptyList(), mutableListOf())
        writeRide(call, ride)
        state.rides[ride.id] = ride
        return ok(json("message" to "Termín byl přidán.", "ride" to rideJson(ride), "event" to eventJson(event)))
    }

    private fun writeRide(call: Call, ride: Ride) {
        val body = call.body
        val startsAt = instant(body, "starts_at")
        val endsAt = instant(body, "ends_at")
        val validFrom = instant(body, "ticket_valid_from")
        val validUntil = instant(body, "ticket_valid_until")
        if (!endsAt.isAfter(startsAt)) fail(detail(400, "Konec jízdy musí být po začátku.", "invalid_ends_at"))
        if (!validUntil.isAfter(validFrom)) fail(detail(400, "Konec platnosti jízdenek musí být po jejím začátku.", "invalid_ticket_valid_until"))
        val capacity = body.get("reservation_capacity")?.takeIf { !it.isJsonNull }?.asInt
        if (capacity != null && capacity !in 0..10_000) fail(detail(400, "Kapacita musí být od 0 do 10 000 míst.", "invalid_reservation_capacity"))
        if (capacity != null && capacity < reserved(ride)) {
            fail(detail(400, "Kapacita nesmí být nižší než ${reserved(ride)} už rezervovaných míst.", "invalid_reservation_capacity"))
        }
        val maximum = body.get("max_tickets_per_reservation")?.asInt ?: 10
        if (maximum !in 1..100) fail(detail(400, "Maximum na rezervaci musí být od 1 do 100 míst.", "invalid_max_tickets_per_reservation"))
        ride.startsAt = startsAt
        ride.endsAt = endsAt
        ride.ticketValidFrom = validFrom
        ride.ticketValidUntil = validUntil
        ride.edits.add("reservation_capacity", capacity?.let { com.google.gson.JsonPrimitive(it) } ?: com.google.gson.JsonNull.INSTANCE)
        ride.edits.add("remaining", capacity?.let { com.google.gson.JsonPrimitive((it - reserved(ride)).coerceAtLeast(0)) } ?: com.google.gson.JsonNull.INSTANCE)
        ride.edits.addProperty("max_tickets_per_reservation", maximum)
        listOf("reservations_open", "is_manually_sold_out", "is_published").forEach { field ->
            body.get(field)?.takeIf { it.isJsonPrimitive }?.let { ride.edits.addProperty(field, it.asBoolean) }
        }
    }

    /** Removes a ride without reserved seats (ManagedArchiveResponseDto); one with reservations is refused (409). */
    fun deleteRide(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (_, roles, event) = found
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val ride = rideOf(state, call, event)
        if (reserved(ride) > 0) fail(detail(409, "Termín má ${reserved(ride)} rezervovaných míst; nejprve rezervace zrušte.", "ride_reserved"))
        state.rides.remove(ride.id)
        return ok(json("archived" to true, "revoked_tickets" to ride.tickets.size, "message" to "Termín byl přesunut do koše."))
    }

    /** ManagedTimetableStopDto rows of a ride: its edited rows, else the route's ends (departure at the start, arrival at the end). */
    private fun timetableRows(state: ServerState, ride: Ride): JsonArray {
        ride.edits.get("timetable")?.let { return it.asJsonArray.deepCopy() }
        val route = state.routes.values.firstOrNull { it.name == ride.routeName }
        val (from, to) = route?.let { it.startName to it.endName }
            ?: (ride.routeName ?: "").split(" – ").let { (it.firstOrNull() ?: "") to (it.lastOrNull() ?: "") }
        return JsonArray().apply {
            add(json("position" to 1, "stop_name" to from, "arrival_at" to null, "departure_at" to state.format(ride.startsAt), "service_type" to "stop", "note" to ""))
            add(json("position" to 2, "stop_name" to to, "arrival_at" to state.format(ride.endsAt), "departure_at" to null, "service_type" to "stop", "note" to ""))
        }
    }

    /** ManagedEventTimetableDto: one leg a ride, by start. */
    private fun timetableJson(state: ServerState, event: ManagedEvent): JsonObject {
        val rides = state.rides.values.filter { it.eventId == event.id }.sortedBy { it.startsAt }
        return json(
            "event_id" to event.id, "event_title" to event.title, "individual_route_timetables" to false,
            "pdf_url" to "organizations/${event.organizationId}/managed-events/${event.id}/timetable.pdf",
            "legs" to rides.map { ride ->
                json("id" to "${ride.id}", "ride_id" to ride.id, "ride_label" to "${event.title} ${state.format(ride.startsAt)}",
                    "route_name" to (ride.routeName ?: ""), "mode" to (ride.edits.get("timetable_mode")?.asString ?: "inherit"), "rows" to timetableRows(state, ride),
                    "ride_date" to ride.startsAt.atZone(state.zone).toLocalDate().toString())
            },
        )
    }

    fun timetable(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        if (!canManage(call, found.second)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return ok(timetableJson(state, found.third))
    }

    /**
     * ManagedTimetableWriteRequest: each leg a ride of the event (by id) with its rows by position; a row's
     * departure not before its arrival and the times of the leg in order; else 400. Answers
     * ManagedTimetableUpdateResponseDto.
     */
    fun updateTimetable(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (_, roles, event) = found
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val legs = call.body.get("legs")?.takeIf { it.isJsonArray }?.asJsonArray ?: fail(detail(400, "Toto pole je povinné.", "invalid_legs"))
        val updates = legs.map { it.asJsonObject }.map { leg ->
            val ride = state.rides[leg.get("id")?.asLong]?.takeIf { it.eventId == event.id } ?: fail(detail(400, "Neznámý termín.", "invalid_legs"))
            val current = timetableRows(state, ride).map { it.asJsonObject }
            val rows = leg.get("rows")?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
            var last: Instant? = null
            val merged = current.map { row ->
                val edit = rows.firstOrNull { it.get("position")?.asInt == row.get("position").asInt } ?: row
                val copy = row.deepCopy()
                listOf("arrival_at", "departure_at", "service_type", "note").forEach { field -> edit.get(field)?.let { copy.add(field, it.deepCopy()) } }
                for (field in listOf("arrival_at", "departure_at")) {
                    val time = copy.get(field)?.takeIf { !it.isJsonNull }?.asString?.let { value ->
                        try { OffsetDateTime.parse(value).toInstant() } catch (error: DateTimeParseException) { fail(detail(400, "Neplatný čas „$value“.", "invalid_legs")) }
                    } ?: continue
                    if (last != null && time.isBefore(last)) fail(detail(400, "Časy v jízdním řádu musí jít po sobě (${row.get("stop_name").asString}).", "invalid_legs"))
                    last = time
                }
                copy
            }
            Triple(ride, JsonArray().apply { merged.forEach(::add) }, leg.get("mode"))
        }
        updates.forEach { (ride, rows, mode) -> ride.edits.add("timetable", rows); mode?.let { ride.edits.add("timetable_mode", it) } }
        return ok(json("message" to "Jízdní řád byl uložen.", "timetable" to timetableJson(state, event)))
    }
}
