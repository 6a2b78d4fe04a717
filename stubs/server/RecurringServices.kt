// Stand-in for the app's server: the recurring services (pravidelné spoje) inside a managed event.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * `organizations/{o}/managed-events/{e}/regular-services/`: the list with its choices (GET) and a new
 * service (POST); one service (GET, PATCH, DELETE), its date exceptions (GET, POST, PATCH and DELETE …/{x}/), its preview
 * (GET …/preview/), its state (POST …/state/ {"action": "activate" | "pause"}) and sync (POST …/sync/).
 * Reading is open to whoever may open the event; changes to its managers and dispatchers. The
 * calendar (weekdays or exact dates, less Czech public holidays when asked, plus and minus the
 * exceptions) is computed from the service itself; an active service's generated rides are its dates.
 */
internal object RecurringServices {
    private val PRAGUE = ZoneId.of("Europe/Prague")
    private val WEEKDAY_NAMES = listOf("Po", "Út", "St", "Čt", "Pá", "So", "Ne")
    private val FIXED_HOLIDAYS = mapOf(
        "01-01" to "Den obnovy samostatného českého státu", "05-01" to "Svátek práce", "05-08" to "Den vítězství",
        "07-05" to "Den slovanských věrozvěstů Cyrila a Metoděje", "07-06" to "Den upálení mistra Jana Husa",
        "09-28" to "Den české státnosti", "10-28" to "Den vzniku samostatného československého státu",
        "11-17" to "Den boje za svobodu a demokracii", "12-24" to "Štědrý den", "12-25" to "1. svátek vánoční",
        "12-26" to "2. svátek vánoční",
    )

    private fun canManage(call: Call, roles: Set<String>) =
        call.account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles

    private fun requireManager(call: Call, roles: Set<String>) {
        if (!canManage(call, roles)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
    }

    private fun servicesOf(state: ServerState, event: ManagedEvent) =
        state.recurringServices.values.filter { it.get("event_id").asString == event.id }

    private fun serviceOf(state: ServerState, call: Call, event: ManagedEvent): JsonObject =
        state.recurringServices[call.param("serviceId")]?.takeIf { it.get("event_id").asString == event.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** The routes of the organisation and its people by role, to choose from. */
    private fun choices(state: ServerState, organization: Organization): JsonObject {
        fun people(role: String) = state.accounts.values.filter { role in it.rolesIn(organization.id) }
            .map { json("id" to it.id, "name" to it.displayName) }
        // A route's stops, as far as the stand-in keeps them: its two ends.
        val routes = state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }.map {
            json("id" to it.id, "name" to it.name, "start_name" to it.startName, "end_name" to it.endName,
                "stops" to listOf(json("id" to 1, "position" to 1, "name" to it.startName), json("id" to 2, "position" to 2, "name" to it.endName)))
        }
        return json("routes" to routes, "consists" to emptyList<Any>(), "dispatchers" to people(Roles.DISPATCHER),
            "inspectors" to people(Roles.INSPECTOR), "drivers" to people(Roles.DRIVER))
    }

    fun list(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, _, event) = found
        val services = servicesOf(state, event).map { withPreview(state, event, it) }
        return ok(json("event_id" to event.id, "count" to services.size, "choices" to choices(state, organization), "results" to services))
    }

    fun get(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply =
        ok(withPreview(state, found.third, serviceOf(state, call, found.third)))

    fun create(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        requireManager(call, roles)
        val id = "rs-${state.recurringServices.size + 1}"
        val service = json("id" to id, "event_id" to event.id, "generation_enabled" to false, "revision" to 0, "synced_revision" to 0,
            "generated_occurrence_count" to 0, "conflict_count" to 0, "manual_occurrences_archived" to 0, "last_sync_error" to "",
            "date_exceptions" to JsonArray(), "conflicts" to JsonArray())
        write(state, organization, service, call.body)
        status(service, "draft", "Pracovní návrh")
        state.recurringServices[id] = service
        return created(withPreview(state, event, service))
    }

    fun update(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (organization, roles, event) = found
        requireManager(call, roles)
        val service = serviceOf(state, call, event)
        write(state, organization, service, call.body)
        if (service.get("generation_enabled").asBoolean) status(service, "pending", "Čeká na synchronizaci")
        return ok(withPreview(state, event, service))
    }

    fun delete(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        state.recurringServices.remove(serviceOf(state, call, found.third).get("id").asString)
        return noContent()
    }

    fun exceptions(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val service = serviceOf(state, call, found.third)
        val exceptions = service.getAsJsonArray("date_exceptions")
        return ok(json("regular_service_id" to service.get("id").asString, "count" to exceptions.size(), "results" to exceptions))
    }

    /** A date inside the validity period, to include or exclude, once per date. */
    fun addException(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        val service = serviceOf(state, call, found.third)
        val exceptions = service.getAsJsonArray("date_exceptions")
        val exception = writeException(call, service, json("id" to (exceptions.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1))
        exceptions.add(exception)
        return created(exception)
    }

    /** PATCH …/exceptions/{x}/: the exception's date, action and reason, by the same rules as a new one. */
    fun updateException(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        val service = serviceOf(state, call, found.third)
        val id = call.param("exceptionId").toIntOrNull()
        val exception = service.getAsJsonArray("date_exceptions").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(writeException(call, service, exception))
    }

    private fun writeException(call: Call, service: JsonObject, exception: JsonObject): JsonObject {
        val date = date(call.requireString("service_date"), "service_date")
        val action = call.requireString("action")
        if (action !in listOf("include", "exclude")) fail(fieldError("action", "Neplatná volba."))
        if (date < date(service, "valid_from") || date > date(service, "valid_until")) {
            fail(fieldError("service_date", "Datum leží mimo období platnosti."))
        }
        if (service.getAsJsonArray("date_exceptions").any { it !== exception && it.asJsonObject.get("service_date").asString == date.toString() }) {
            fail(fieldError("service_date", "Pro toto datum už výjimka existuje."))
        }
        exception.addProperty("service_date", date.toString())
        exception.addProperty("action", action)
        exception.addProperty("action_label", if (action == "include") "Přidat" else "Vynechat")
        exception.addProperty("reason", call.body.get("reason")?.asString ?: "")
        service.addProperty("revision", service.get("revision").asInt + 1)
        return exception
    }

    fun deleteException(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        val service = serviceOf(state, call, found.third)
        val id = call.param("exceptionId").toIntOrNull()
        if (!service.getAsJsonArray("date_exceptions").removeAll { it.asJsonObject.get("id").asInt == id }) fail(detail(404, "Nenalezeno.", "not_found"))
        service.addProperty("revision", service.get("revision").asInt + 1)
        return noContent()
    }

    fun preview(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val service = serviceOf(state, call, found.third)
        return ok(json("regular_service_id" to service.get("id").asString, "revision" to service.get("revision").asInt,
            "preview" to preview(state, found.third, service)))
    }

    /** "activate" needs at least one date in the calendar and generates its rides; "pause" withdraws them. */
    fun changeState(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        val (_, roles, event) = found
        requireManager(call, roles)
        val service = serviceOf(state, call, event)
        when (call.requireString("action")) {
            "activate" -> {
                if (dates(service).isEmpty()) fail(detail(400, "Pravidelný spoj nemá v období platnosti žádný termín.", "empty_calendar"))
                service.addProperty("generation_enabled", true)
                sync(state, service)
            }
            "pause" -> {
                service.addProperty("generation_enabled", false)
                service.addProperty("generated_occurrence_count", 0)
                status(service, "paused", "Pozastaveno")
            }
            else -> fail(fieldError("action", "Neplatná volba."))
        }
        return ok(withPreview(state, event, service))
    }

    fun syncNow(state: ServerState, call: Call, found: Triple<Organization, Set<String>, ManagedEvent>): Reply {
        requireManager(call, found.second)
        val service = serviceOf(state, call, found.third)
        if (!service.get("generation_enabled").asBoolean) fail(detail(400, "Pozastavený pravidelný spoj nelze synchronizovat.", "paused"))
        sync(state, service)
        return ok(withPreview(state, found.third, service))
    }

    private fun sync(state: ServerState, service: JsonObject) {
        service.addProperty("generated_occurrence_count", dates(service).size)
        service.addProperty("synced_revision", service.get("revision").asInt)
        service.addProperty("last_sync_at", state.now().toString())
        status(service, "synced", "Synchronizováno")
    }

    private fun status(service: JsonObject, status: String, label: String) {
        service.addProperty("sync_status", status)
        service.addProperty("sync_status_label", label)
    }

    /** The write request's fields, checked: a name, both dates in order, a calendar with days or dates. */
    private fun write(state: ServerState, organization: Organization, service: JsonObject, body: JsonObject) {
        val name = body.get("name")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (name.isEmpty()) fail(fieldError("name", "Toto pole nesmí být prázdné."))
        val from = date(body.get("valid_from")?.asString, "valid_from")
        val until = date(body.get("valid_until")?.asString, "valid_until")
        if (until < from) fail(fieldError("valid_until", "Konec platnosti nesmí být před začátkem."))
        val mode = body.get("calendar_mode")?.asString ?: "rule"
        val weekdays = body.getAsJsonArray("weekdays")?.map { it.asInt }.orEmpty().filter { it in 1..7 }.distinct().sorted()
        val exact = body.getAsJsonArray("exact_dates")?.map { date(it.asString, "exact_dates") }.orEmpty()
        when (mode) {
            "rule" -> if (weekdays.isEmpty()) fail(fieldError("weekdays", "Vyberte alespoň jeden provozní den."))
            "exact_dates" -> if (exact.isEmpty() || exact.any { it < from || it > until }) fail(fieldError("exact_dates", "Přesná data musí ležet v období platnosti."))
            else -> fail(fieldError("calendar_mode", "Neplatná volba."))
        }
        fun people(field: String, role: String) = body.getAsJsonArray(field)?.map { it.asLong }.orEmpty().map { id ->
            state.accounts[id]?.takeIf { role in it.rolesIn(organization.id) }?.let { json("id" to it.id, "name" to it.displayName) }
                ?: fail(fieldError(field, "Neplatná osoba."))
        }
        val legs = body.getAsJsonArray("route_legs")?.mapIndexed { index, element ->
            val leg = element.asJsonObject
            val route = state.routes[leg.get("route_id")?.asString]?.takeIf { it.organizationId == organization.id }
                ?: fail(fieldError("route_legs", "Neznámá trasa."))
            json("id" to index + 1, "position" to index + 1, "route_id" to route.id, "route_name" to route.name,
                "display_name" to route.name, "label" to (leg.get("label")?.asString ?: ""),
                "train_number" to (leg.get("train_number")?.asString ?: ""), "is_destination" to (leg.get("is_destination")?.asBoolean ?: false),
                "stop_times" to (leg.getAsJsonArray("stop_times") ?: JsonArray()))
        }.orEmpty()
        service.addProperty("name", name)
        service.addProperty("valid_from", from.toString())
        service.addProperty("valid_until", until.toString())
        service.addProperty("calendar_mode", mode)
        service.addProperty("calendar_mode_label", if (mode == "rule") "Podle dnů v týdnu" else "Přesná data")
        service.add("weekdays", toJson(weekdays))
        service.addProperty("weekdays_label", weekdays.joinToString(", ") { WEEKDAY_NAMES[it - 1] })
        service.add("exact_dates", toJson(exact.sorted().map { it.toString() }))
        service.addProperty("exclude_czech_holidays", body.get("exclude_czech_holidays")?.asBoolean ?: false)
        service.add("dispatchers", toJson(people("dispatcher_ids", Roles.DISPATCHER)))
        service.add("inspectors", toJson(people("inspector_ids", Roles.INSPECTOR)))
        service.add("drivers", toJson(people("driver_ids", Roles.DRIVER)))
        listOf("reservation_capacity", "max_tickets_per_reservation", "reservations_open", "occurrences_published",
            "ticket_valid_from_offset_minutes", "ticket_valid_until_offset_minutes").forEach { field ->
            service.add(field, body.get(field) ?: com.google.gson.JsonNull.INSTANCE)
        }
        if (service.get("max_tickets_per_reservation").isJsonNull) service.addProperty("max_tickets_per_reservation", 10)
        if (service.get("reservations_open").isJsonNull) service.addProperty("reservations_open", false)
        if (service.get("occurrences_published").isJsonNull) service.addProperty("occurrences_published", true)
        if (service.get("ticket_valid_from_offset_minutes").isJsonNull) service.addProperty("ticket_valid_from_offset_minutes", -60)
        if (service.get("ticket_valid_until_offset_minutes").isJsonNull) service.addProperty("ticket_valid_until_offset_minutes", 60)
        service.add("route_legs", toJson(legs))
        service.addProperty("revision", (service.get("revision")?.asInt ?: 0) + 1)
    }

    private fun date(text: String?, field: String): LocalDate =
        try { LocalDate.parse(text ?: "") } catch (error: DateTimeParseException) { fail(fieldError(field, "Zadejte datum RRRR-MM-DD.")) }

    private fun date(service: JsonObject, field: String) = LocalDate.parse(service.get(field).asString)

    /** The Czech public holidays of [year]: the fixed ones, Good Friday and Easter Monday. */
    private fun holidays(year: Int): Map<LocalDate, String> {
        // The Gregorian Easter Sunday (the anonymous algorithm).
        val a = year % 19; val b = year / 100; val c = year % 100
        val h = (19 * a + b - b / 4 - (b - (8 * b + 13) / 25) + 15) % 30
        val l = (32 + 2 * (b % 4) + 2 * (c / 4) - h - c % 4) % 7
        val m = (a + 11 * h + 19 * l) / 433
        val easter = LocalDate.of(year, (h + l - 7 * m + 90) / 25, (h + l - 7 * m + 33 * ((h + l - 7 * m + 90) / 25) + 19) % 32)
        return FIXED_HOLIDAYS.mapKeys { LocalDate.parse("$year-${it.key}") } +
            mapOf(easter.minusDays(2) to "Velký pátek", easter.plusDays(1) to "Velikonoční pondělí")
    }

    /** The calendar's dates before the holidays and exceptions are applied. */
    private fun calendar(service: JsonObject): List<LocalDate> {
        val from = date(service, "valid_from")
        val until = date(service, "valid_until")
        return if (service.get("calendar_mode").asString == "exact_dates") service.getAsJsonArray("exact_dates").map { LocalDate.parse(it.asString) }
        else {
            val weekdays = service.getAsJsonArray("weekdays").map { DayOfWeek.of(it.asInt) }.toSet()
            generateSequence(from) { it.plusDays(1) }.takeWhile { it <= until }.filter { it.dayOfWeek in weekdays }.toList()
        }
    }

    private fun excludedHolidays(service: JsonObject): Map<LocalDate, String> =
        if (!service.get("exclude_czech_holidays").asBoolean) emptyMap()
        else calendar(service).mapNotNull { day -> holidays(day.year)[day]?.let { day to it } }.toMap()

    /** The service's dates: its calendar less the excluded holidays, less the excluded dates, plus the included ones. */
    private fun dates(service: JsonObject): List<LocalDate> {
        val exceptions = service.getAsJsonArray("date_exceptions").map { it.asJsonObject }
        fun marked(action: String) = exceptions.filter { it.get("action").asString == action }.map { LocalDate.parse(it.get("service_date").asString) }.toSet()
        val holidays = excludedHolidays(service).keys
        return (calendar(service).filter { it !in holidays && it !in marked("exclude") } + marked("include")).distinct().sorted()
    }

    private fun preview(state: ServerState, event: ManagedEvent, service: JsonObject): JsonObject {
        val dates = dates(service)
        // A ride runs from its legs' first departure to their last arrival (with their day offsets); legs without times take the event's.
        val times = service.getAsJsonArray("route_legs").flatMap { it.asJsonObject.getAsJsonArray("stop_times") }.map { it.asJsonObject }
        fun time(stop: JsonObject?, field: String) = stop?.get("${field}_time")?.takeIf { !it.isJsonNull && it.asString.isNotBlank() }
            ?.let { LocalTime.parse(it.asString) to (stop.get("${field}_day_offset")?.asLong ?: 0L) }
        val start = time(times.firstOrNull { time(it, "departure") != null }, "departure") ?: (event.startsAt.atZone(PRAGUE).toLocalTime() to 0L)
        val end = time(times.lastOrNull { time(it, "arrival") != null }, "arrival") ?: (event.endsAt.atZone(PRAGUE).toLocalTime() to 0L)
        fun at(day: LocalDate, time: Pair<LocalTime, Long>) = day.plusDays(time.second).atTime(time.first).atZone(PRAGUE).toOffsetDateTime().toString()
        val holidays = excludedHolidays(service)
        return json("count" to dates.size, "first_date" to dates.firstOrNull()?.toString(), "last_date" to dates.lastOrNull()?.toString(),
            "schedules" to dates.map { json("date" to it.toString(), "starts_at" to at(it, start), "ends_at" to at(it, end)) },
            "errors" to emptyList<Any>(),
            "excluded_holidays" to holidays.map { (day, name) -> json("date" to day.toString(), "name" to name, "kind" to "public_holiday") },
            "excluded_holiday_count" to holidays.size, "excluded_holiday_remaining" to 0)
    }

    private fun withPreview(state: ServerState, event: ManagedEvent, service: JsonObject): JsonObject =
        service.deepCopy().apply { add("preview", preview(state, event, service)) }
}
