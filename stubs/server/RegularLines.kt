// Stand-in for the app's server: an organisation's standalone regular lines and the creation drafts' regular-line nodes.
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * A creation draft's `regular_line` node (its title, route, calendar and trains with their stops)
 * is reviewed (GET …/creation/drafts/{d}/regular-lines/{n}/editor/) and applied (POST, managers):
 * the line it describes stands in state.regularLines as an unpublished draft, which
 * `organizations/{o}/regular-lines/` lists and opens, and whose trains' timetables are saved
 * (PATCH …/trains/{t}/, managers, with the line's edit version in X-Regular-Edit-Version, else 409).
 * The same managers, with the same version, change its state (POST …/state/: activate without
 * validation errors, pause and sync an active line), its calendar (PATCH …/calendar/), add a train
 * (POST …/trains/), copy one with its times shifted (POST …/trains/{t}/copy/), delete one or the
 * whole line (DELETE, confirmed), and its public presentation (PATCH …/regular-lines/{l}/: the
 * offering's texts and flags, a title, a route of the organisation; its pictures, POST …/assets/). A new line is
 * created empty (POST organizations/{o}/regular-lines/). The list carries the choices
 * the line's editor offers (the organisation's routes, consists and members with their roles).
 */
internal object RegularLines {
    private val time = Regex("""([01]\d|2[0-3]):[0-5]\d""")

    private fun nodeOf(state: ServerState, call: Call, organization: Organization) = Creation.eventNodeOf(state, call, organization, "regular_line")

    private fun routeName(state: ServerState, node: JsonObject) = state.routes[node.str("route")]?.name

    /** The node's review: its line, route, calendar and trains; an unknown route is an issue that blocks the apply. */
    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        val route = routeName(state, node)
        val issues = if (route == null) listOf(json("node_id" to node.str("id"), "field" to "route", "message" to "Trasa linky neexistuje.")) else emptyList()
        val calendar = node.obj("calendar") ?: JsonObject()
        val rows = listOf("Linka" to node.str("title"), "Trasa" to route, "Kalendář" to "${calendar.str("name")} (${calendar.str("valid_from")} – ${calendar.str("valid_until")})") +
            node.arr("trains").map { it.asJsonObject }.map { "Spoj ${it.str("train_number")}" to it.str("name") }
        val completed = node.str("line")?.let(state.regularLines::get) != null
        return ok(json(
            "bundle_revision" to draft.long("revision"), "can_apply" to (issues.isEmpty() && !completed), "completed" to completed,
            "fingerprint" to Creation.fingerprint(draft, node), "target_line_id" to node.str("line"), "source_changed" to false,
            "display_sections" to listOf(json("title" to "Pravidelná linka", "rows" to rows.map { (label, value) -> json("label" to label, "value" to value.orEmpty()) })),
            "issues" to issues, "warnings" to emptyList<JsonObject>(),
        ))
    }

    /** Applies the node once (managers): the draft's revision and the review's fingerprint must still hold (else 409). */
    fun apply(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        Creation.requireCurrent(call, draft, node, "náhled")
        node.str("line")?.takeIf(state.regularLines::containsKey)?.let { return ok(json("line_id" to it, "unchanged" to true)) }
        if (routeName(state, node) == null) fail(fieldError("route", "Trasa linky neexistuje."))
        val id = UUID.randomUUID().toString()
        var stopId = 0L
        val trains = node.arr("trains").mapIndexed { index, element ->
            val train = element.asJsonObject.deepCopy()
            train.addProperty("id", UUID.randomUUID().toString())
            train.addProperty("position", index + 1)
            train.arr("stops").forEachIndexed { position, stop ->
                stop.asJsonObject.addProperty("id", ++stopId)
                stop.asJsonObject.addProperty("position", position + 1)
            }
            train
        }
        state.regularLines[id] = json(
            "id" to id, "organization" to organization.id, "title" to node.str("title"), "route" to node.str("route"),
            "calendar" to node.obj("calendar")?.deepCopy(), "trains" to trains, "revision" to 1, "updated_at" to state.format(state.now()), "status" to "draft",
            "stops" to trains.firstOrNull()?.arr("stops")?.map { stop -> json("stop_id" to stop.asJsonObject.long("stop_id"), "stop_name" to stop.asJsonObject.str("stop_name")) }.orEmpty(),
        )
        node.addProperty("line", id)
        draft.addProperty("revision", draft.long("revision")!! + 1)
        return ok(json("line_id" to id, "unchanged" to false))
    }

    /**
     * The node's fares (its `fares`: a name, a price, a ticket template by name, a train by number or all), as they would go into
     * the line the node made: a row each, completed once its price stands in the line's price list; an unknown template or train,
     * or a line not yet made, is an issue that blocks the apply.
     */
    fun fares(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        val line = node.str("line")?.let(state.regularLines::get)
        return ok(json(
            "bundle_revision" to draft.long("revision"), "line_revision" to line?.let(RegularFares::revision), "target_line_id" to line?.str("id"),
            "can_apply" to (fareIssues(state, organization, node, line).isEmpty() && node.arr("fares").any { !fareCompleted(it.asJsonObject, line) }),
            "fingerprint" to Creation.fingerprint(draft, node), "issues" to fareIssues(state, organization, node, line),
            "rows" to node.arr("fares").map { it.asJsonObject }.map { fare ->
                json("node_id" to fare.str("id"), "name" to fare.str("name"), "price" to fare.str("price"), "scope" to (fare.str("train")?.let { "Spoj $it" } ?: "Všechny spoje"),
                    "template" to fare.str("template"), "completed" to fareCompleted(fare, line), "source_changed" to false)
            },
        ))
    }

    private fun fareCompleted(fare: JsonObject, line: JsonObject?) = line != null && RegularFares.fares(line).any { it.asJsonObject.str("id") == fare.str("fare") }

    private fun fareIssues(state: ServerState, organization: Organization, node: JsonObject, line: JsonObject?): List<JsonObject> =
        listOfNotNull(json("node_id" to node.str("id"), "field" to "line", "message" to "Nejprve uložte linku.").takeIf { line == null }) +
            node.arr("fares").map { it.asJsonObject }.flatMap { fare ->
                listOfNotNull(
                    json("node_id" to fare.str("id"), "field" to "template", "message" to "Šablona jízdenky neexistuje.").takeIf { RegularFares.templates(state, organization).none { it.str("name") == fare.str("template") } },
                    json("node_id" to fare.str("id"), "field" to "train", "message" to "Spoj na lince neexistuje.")
                        .takeIf { fare.str("train") != null && line != null && line.arr("trains").none { it.asJsonObject.str("train_number") == fare.str("train") } },
                )
            }

    /**
     * Applies the node's fares (managers) with the draft's revision and the fares' fingerprint (else 409), without issues (else
     * 400): each price not yet in the line's price list is added to it (its revision counts up), the node keeps its id and the
     * draft gets a new revision; the prices added before stay (the projection's `preserved`).
     */
    fun applyFares(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = nodeOf(state, call, organization)
        Creation.requireCurrent(call, draft, node, "ceny")
        val line = node.str("line")?.let(state.regularLines::get)
        fareIssues(state, organization, node, line).firstOrNull()?.let { fail(fieldError(it.str("field")!!, it.str("message")!!)) }
        val (kept, added) = node.arr("fares").map { it.asJsonObject }.partition { fareCompleted(it, line) }
        added.forEach { fare ->
            val train = line!!.arr("trains").map { it.asJsonObject }.firstOrNull { it.str("train_number") == fare.str("train") }
            val template = RegularFares.templates(state, organization).first { it.str("name") == fare.str("template") }
            val id = UUID.randomUUID().toString()
            RegularFares.fares(line).add(json("id" to id, "name" to fare.str("name"), "price" to fare.str("price"), "train_service_id" to train?.str("id"), "template_id" to template.long("id"), "is_active" to true))
            fare.addProperty("fare", id)
        }
        if (added.isNotEmpty()) {
            line!!.addProperty("fare_revision", RegularFares.revision(line) + 1)
            draft.addProperty("revision", draft.long("revision")!! + 1)
        }
        return ok(json("unchanged" to added.isEmpty(), "projection" to json("line_id" to line!!.str("id"), "created" to added.size, "preserved" to kept.map { it.str("fare") })))
    }

    internal fun lineOf(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.regularLines[call.param("lineId")]?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun summaryJson(state: ServerState, line: JsonObject): JsonObject {
        val calendar = line.obj("calendar") ?: JsonObject()
        val route = state.routes[line.str("route")]
        return json(
            "id" to line.str("id"), "title" to line.str("title"), "slug" to line.str("id"), "status" to line.str("status"), "status_label" to statusLabels[line.str("status")],
            "route_id" to line.str("route"), "route_name" to route?.name.orEmpty(), "route_summary" to "${route?.startName} – ${route?.endName}",
            "calendar_name" to calendar.str("name").orEmpty(), "calendar_valid_from" to calendar.str("valid_from").orEmpty(),
            "calendar_valid_until" to calendar.str("valid_until").orEmpty(), "train_count" to line.arr("trains").size(), "published_train_count" to 0,
            "revision" to line.long("revision"), "synced_revision" to (line.long("synced_revision") ?: 0), "is_published" to (line.str("status") == "active"), "updated_at" to line.str("updated_at"),
        )
    }

    /** What the app reads of a train and its stops that the node need not name (the app's JSON reader sets no defaults). */
    private val trainDefaults = mapOf(
        "consist_name" to "", "dispatcher_ids" to emptyList<Long>(), "inspector_ids" to emptyList<Long>(), "driver_ids" to emptyList<Long>(),
        "max_tickets_per_reservation" to 10, "reservations_open" to false, "is_published" to false,
        "ticket_valid_from_offset_minutes" to -60, "ticket_valid_until_offset_minutes" to 60,
    )
    private val stopDefaults = mapOf("arrival_day_offset" to 0, "departure_day_offset" to 0, "service_type" to "stop", "service_type_label" to "Zastavení", "note" to "")

    private fun detailJson(state: ServerState, line: JsonObject, organization: Organization): JsonObject = summaryJson(state, line).apply {
        val calendar = line.obj("calendar") ?: JsonObject()
        val route = state.routes[line.str("route")]
        addProperty("wizard_step", 0)
        add("offering", json("id" to line.str("id"), "title" to line.str("title"), "slug" to line.str("id"), "publish_from" to line.str("updated_at")).apply {
            offeringDefaults.forEach { (key, value) -> add(key, line.obj("offering")?.get(key) ?: toJson(value)) }
        })
        add("route", json("id" to line.str("route"), "name" to route?.name.orEmpty(), "start_name" to route?.startName.orEmpty(), "end_name" to route?.endName.orEmpty()))
        add("calendar", json(
            "id" to "${line.str("id")}-kalendar", "name" to calendar.str("name").orEmpty(), "mode" to (calendar.str("mode") ?: "weekly"), "mode_label" to (calendar.str("mode_label") ?: "Dny v týdnu"),
            "valid_from" to calendar.str("valid_from").orEmpty(), "valid_until" to calendar.str("valid_until").orEmpty(), "weekdays" to calendar.arr("weekdays"), "revision" to 1,
            "exact_dates" to calendar.arr("exact_dates"), "exclude_czech_holidays" to (calendar.bool("exclude_czech_holidays") ?: false), "exceptions" to calendar.arr("exceptions"),
        ))
        add("trains", toJson(line.arr("trains").map { it.asJsonObject.deepCopy().apply {
            addProperty("effective_calendar_id", "${line.str("id")}-kalendar")
            addProperty("effective_calendar_name", calendar.str("name").orEmpty())
            trainDefaults.forEach { (key, value) -> if (!has(key)) add(key, toJson(value)) }
            arr("stops").forEach { stop -> stopDefaults.forEach { (key, value) -> if (!stop.asJsonObject.has(key)) stop.asJsonObject.add(key, toJson(value)) } }
        } }))
        val errors = validationErrors(line)
        add("validation_errors", toJson(errors))
        addProperty("can_activate", errors.isEmpty() && line.str("status") != "active")
        addProperty("can_pause", line.str("status") == "active")
        addProperty("can_sync", line.str("status") == "active")
        addProperty("public_url", "")
        addProperty("timetable_pdf_url", "organizations/${organization.id}/regular-lines/${line.str("id")}/timetable.pdf")
        add("calendar_dates_preview", toJson(datesPreview(state, calendar)))
        addProperty("edit_token", line.long("revision").toString())
        add("organization", json("id" to organization.id, "name" to organization.name))
    }

    /**
     * The calendar's next eight running days from today: its weekdays between valid_from and
     * valid_until (its exact dates instead, in the exact mode), less the excluded exception dates,
     * with the added ones.
     */
    private fun datesPreview(state: ServerState, calendar: JsonObject): List<String> {
        val from = runCatching { java.time.LocalDate.parse(calendar.str("valid_from")) }.getOrNull() ?: return emptyList()
        val until = runCatching { java.time.LocalDate.parse(calendar.str("valid_until")) }.getOrNull() ?: return emptyList()
        val today = state.now().atZone(state.zone).toLocalDate()
        val exceptions = calendar.arr("exceptions").map { it.asJsonObject }
        val excluded = exceptions.filter { it.str("action") == "exclude" }.mapNotNull { it.str("service_date") }.toSet()
        val weekdays = calendar.arr("weekdays").map { it.asInt }.toSet()
        val exact = calendar.arr("exact_dates").map { it.asString }.toSet()
        val days = generateSequence(maxOf(from, today)) { it.plusDays(1) }.takeWhile { it <= until }.map { it.toString() }
            .filter { day -> if (calendar.str("mode") == "exact") day in exact else java.time.LocalDate.parse(day).dayOfWeek.value in weekdays }
        val added = exceptions.filter { it.str("action") == "include" }.mapNotNull { it.str("service_date") }.filter { it >= today.toString() }
        return (days.filter { it !in excluded }.take(8).toList() + added).distinct().sorted().take(8)
    }

    fun list(state: ServerState, organization: Organization): Reply {
        val lines = state.regularLines.values.filter { it.str("organization") == organization.id }
        val routes = organizationRoutes(state, organization).map { route ->
            json("id" to route.id, "name" to route.name, "start_name" to route.startName, "end_name" to route.endName, "source_name" to "", "source_kind" to "", "network_name" to "")
        }
        val consists = organizationConsists(state, organization).map { json("id" to it.str("id"), "name" to it.str("name")) }
        val members = state.accounts.values.mapNotNull { account ->
            val roles = account.rolesIn(organization.id).takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            json("id" to account.id, "name" to account.displayName, "is_dispatcher" to (Roles.DISPATCHER in roles), "is_inspector" to (Roles.INSPECTOR in roles), "is_driver" to (Roles.DRIVER in roles))
        }
        return ok(json("organization" to json("id" to organization.id, "name" to organization.name), "count" to lines.size, "results" to lines.map { summaryJson(state, it) },
            "choices" to json("routes" to routes, "consists" to consists, "members" to members)))
    }

    private fun organizationConsists(state: ServerState, organization: Organization) = state.fleetConsists.values.filter { it.str("organization") == organization.id }

    private fun organizationRoutes(state: ServerState, organization: Organization) = state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }

    /** A new draft line (managers): a title (1–120), a route of the organisation or none yet, its summary; no calendar or train yet. */
    fun create(state: ServerState, call: Call, organization: Organization): Reply {
        val title = call.body.str("title")?.trim().orEmpty()
        if (title.isEmpty() || title.length > 120) fail(fieldError("title", "Zadejte název nejvýše 120 znaků."))
        val routeId = call.body.str("route_id")?.trim().orEmpty()
        if (routeId.isNotEmpty() && organizationRoutes(state, organization).none { it.id == routeId }) fail(fieldError("route_id", "Trasa nepatří organizaci."))
        val id = UUID.randomUUID().toString()
        val line = json(
            "id" to id, "organization" to organization.id, "title" to title, "route" to routeId, "calendar" to JsonObject(), "trains" to emptyList<Any>(),
            "revision" to 1, "updated_at" to state.format(state.now()), "status" to "draft", "stops" to emptyList<Any>(),
            "offering" to json("summary" to call.body.str("summary").orEmpty()),
        )
        if (routeId.isNotEmpty()) setRoute(state, line, routeId)
        state.regularLines[id] = line
        return created(detailJson(state, line, organization))
    }

    /** What the offering holds besides its id, title, slug and start, with the values a new line starts with. */
    private val offeringDefaults = mapOf(
        "summary" to "", "description" to "", "experience_program" to "", "practical_info" to "", "poster_url" to "", "hero_image_url" to "",
        "contact_email" to "", "contact_phone" to "", "marketing_sms_text" to "", "publish_until" to null, "family_friendly" to true,
        "refreshments_available" to false, "evening_ride" to false, "wheelchair_accessible" to false, "bicycle_allowed" to false,
        "stroller_allowed" to true, "dog_allowed" to false, "reservations_enabled" to false, "support_enabled" to false, "show_in_archive" to false,
    )

    /**
     * The line's presentation: a title (1–120 characters), a route of the organisation, the
     * offering's texts and flags that the request names; the rest stays.
     */
    fun updatePresentation(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val body = call.body
        body.str("title")?.trim()?.let { title ->
            if (title.isEmpty() || title.length > 120) fail(fieldError("title", "Zadejte název nejvýše 120 znaků."))
            line.addProperty("title", title)
        }
        body.str("route_id")?.takeIf { it.isNotEmpty() }?.let { routeId ->
            if (organizationRoutes(state, organization).none { it.id == routeId }) fail(fieldError("route_id", "Trasa nepatří organizaci."))
            setRoute(state, line, routeId)
        }
        val offering = line.obj("offering") ?: JsonObject().also { line.add("offering", it) }
        offeringDefaults.keys.filter { body.has(it) }.forEach { offering.add(it, body.get(it)) }
        return changed(state, line, organization)
    }

    /** The line's route set to [routeId]: the route's stops become the stops a train added afterwards gets. */
    private fun setRoute(state: ServerState, line: JsonObject, routeId: String) {
        line.addProperty("route", routeId)
        val stops = state.routes[routeId]?.let { Routes.stopsOf(state, it) }.orEmpty()
        line.add("stops", toJson(stops.map { (id, name) -> json("stop_id" to id, "stop_name" to name) }))
    }

    /** GET …/regular-lines/{l}/timetable.pdf (the detail's timetable_pdf_url): the line's trains with their stops' times, as a text PDF. */
    fun timetablePdf(state: ServerState, call: Call, organization: Organization, pdf: (List<String>) -> ByteArray): Reply {
        val line = lineOf(state, call, organization)
        val trains = line.arr("trains").map { it.asJsonObject }.map { train ->
            "${train.str("train_number").orEmpty()} ${train.str("name").orEmpty()}: " + train.arr("stops").map { it.asJsonObject }
                .joinToString(", ") { "${it.str("stop_name")} ${it.str("departure_time") ?: it.str("arrival_time").orEmpty()}" }
        }
        return file(pdf(listOf("Jizdni rad linky: ${line.str("title")}") + trains), "application/pdf")
    }

    /** A picture of the offering (multipart: "kind" cover or poster, the file "image"): its address under the organisation's media. */
    fun uploadAsset(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val field = mapOf("cover" to "hero_image_url", "poster" to "poster_url")[call.form["kind"]?.trim()] ?: fail(fieldError("kind", "Neznámý druh obrázku."))
        val file = call.form["image"]?.takeIf { it.isNotBlank() } ?: fail(fieldError("image", "Vyberte obrázek."))
        val kind = call.form["kind"]!!.trim()
        val url = "${M131Server.APP_LINK}media/organizations/${organization.slug}/regular-lines/${line.str("id")}/$kind-$file"
        (line.obj("offering") ?: JsonObject().also { line.add("offering", it) }).addProperty(field, url)
        val answer = changed(state, line, organization)
        return ok(json("ok" to true, "kind" to kind, "url" to url, "line" to answer.body))
    }

    fun detail(state: ServerState, call: Call, organization: Organization): Reply = ok(detailJson(state, lineOf(state, call, organization), organization))

    /** A train's number, name, its stops' times (the same stops, times HH:MM) and operation; the line's revision counts up. */
    fun updateTrain(state: ServerState, call: Call, organization: Organization): Reply {
        val line = lineOf(state, call, organization)
        if (call.header("X-Regular-Edit-Version") != line.long("revision").toString()) fail(detail(409, "Linku mezitím změnil někdo jiný. Načtěte ji znovu.", "conflict"))
        val train = line.arr("trains").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("trainId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val number = call.body.str("train_number")?.trim().orEmpty()
        if (number.isEmpty()) fail(fieldError("train_number", "Zadejte číslo vlaku."))
        val stops = train.arr("stops").map { it.asJsonObject }
        val sent = call.body.arr("stops").map { it.asJsonObject }
        if (sent.map { it.int("position") } != stops.map { it.int("position") }) fail(fieldError("stops", "Zastávky spoje nesouhlasí s trasou."))
        sent.forEach { stop ->
            listOf("arrival_time", "departure_time").forEach { key ->
                stop.str(key)?.takeIf { it.isNotEmpty() && !time.matches(it) }?.let { fail(fieldError("stops", "Čas $it není ve tvaru HH:MM.")) }
            }
        }
        train.addProperty("train_number", number)
        train.addProperty("name", call.body.str("name").orEmpty())
        call.body.str("consist_id")?.let { consist ->
            if (organizationConsists(state, organization).none { it.str("id") == consist }) fail(fieldError("consist_id", "Souprava nepatří organizaci."))
        }
        // The operation tab's part: the consist, the crew, the reservations and the publication, as sent.
        (trainDefaults.keys + "consist_id").filter { call.body.has(it) }.forEach { train.add(it, call.body.get(it)) }
        train.addProperty("consist_name", organizationConsists(state, organization).firstOrNull { it.str("id") == train.str("consist_id") }?.str("name").orEmpty())
        stops.zip(sent).forEach { (stop, change) ->
            listOf("arrival_time", "departure_time").forEach { key -> stop.add(key, toJson(change.str(key)?.takeIf { it.isNotEmpty() })) }
        }
        line.addProperty("revision", line.long("revision")!! + 1)
        line.addProperty("updated_at", state.format(state.now()))
        return ok(detailJson(state, line, organization))
    }

    private val statusLabels = mapOf("draft" to "Koncept", "active" to "Aktivní", "paused" to "Pozastavená")

    /** What keeps a line from being activated: no train, a train without a number or a stop without a time. */
    private fun validationErrors(line: JsonObject): List<String> {
        val trains = line.arr("trains").map { it.asJsonObject }
        if (trains.isEmpty()) return listOf("Linka nemá žádný spoj.")
        return trains.flatMap { train ->
            val label = train.str("train_number")?.takeIf { it.isNotBlank() } ?: "Spoj ${train.int("position")}"
            listOfNotNull(
                "$label: chybí číslo vlaku.".takeIf { train.str("train_number").isNullOrBlank() },
                "$label: zastávky nemají časy.".takeIf { train.arr("stops").any { stop -> stop.asJsonObject.let { it.str("arrival_time") == null && it.str("departure_time") == null } } },
            )
        }
    }

    /** The line of the request, when X-Regular-Edit-Version is its revision (else 409). */
    private fun editedLine(state: ServerState, call: Call, organization: Organization): JsonObject {
        val line = lineOf(state, call, organization)
        if (call.header("X-Regular-Edit-Version") != line.long("revision").toString()) fail(detail(409, "Linku mezitím změnil někdo jiný. Načtěte ji znovu.", "conflict"))
        return line
    }

    /** Counts the line's revision up and answers its detail. */
    private fun changed(state: ServerState, line: JsonObject, organization: Organization, extra: Pair<String, Any?>? = null): Reply {
        line.addProperty("revision", line.long("revision")!! + 1)
        line.addProperty("updated_at", state.format(state.now()))
        return ok(detailJson(state, line, organization).apply { extra?.let { add(it.first, toJson(it.second)) } })
    }

    private fun trainOf(line: JsonObject, call: Call): JsonObject =
        line.arr("trains").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("trainId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** Stop times are numbered across the whole line. */
    private fun nextStopId(line: JsonObject): Long =
        1 + (line.arr("trains").flatMap { it.asJsonObject.arr("stops").map { stop -> stop.asJsonObject.long("id") ?: 0 } }.maxOrNull() ?: 0)

    private fun renumber(line: JsonObject) = line.arr("trains").forEachIndexed { index, train -> train.asJsonObject.addProperty("position", index + 1) }

    /** activate (only without validation errors), pause (only an active line), sync (only an active line: the published revision). */
    fun changeState(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val status = line.str("status")
        when (call.body.str("action")) {
            "activate" -> validationErrors(line).firstOrNull()?.let { fail(detail(400, it, "invalid")) } ?: line.addProperty("status", "active")
            "pause" -> if (status == "active") line.addProperty("status", "paused") else fail(detail(400, "Pozastavit lze jen aktivní linku.", "invalid"))
            "sync" -> if (status != "active") fail(detail(400, "Synchronizovat lze jen aktivní linku.", "invalid"))
            else -> fail(fieldError("action", "Neznámá akce."))
        }
        line.addProperty("synced_revision", line.long("revision")!! + 1)
        return changed(state, line, organization)
    }

    /** The line's calendar: a name, valid_from not after valid_until (YYYY-MM-DD), weekdays 1–7 in weekly mode, exceptions on a date (include or exclude). */
    fun updateCalendar(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val body = call.body
        val name = body.str("name")?.trim().orEmpty()
        if (name.isEmpty()) fail(fieldError("name", "Zadejte název kalendáře."))
        val from = runCatching { java.time.LocalDate.parse(body.str("valid_from")) }.getOrNull() ?: fail(fieldError("valid_from", "Zadejte platnost od."))
        val until = runCatching { java.time.LocalDate.parse(body.str("valid_until")) }.getOrNull() ?: fail(fieldError("valid_until", "Zadejte platnost do."))
        if (until < from) fail(fieldError("valid_until", "Konec platnosti je před jejím začátkem."))
        val weekdays = body.arr("weekdays").map { it.asInt }
        if (weekdays.any { it !in 1..7 } || (body.str("mode") == "weekly" && weekdays.isEmpty())) fail(fieldError("weekdays", "Vyberte dny v týdnu (1–7)."))
        line.add("calendar", json(
            "name" to name, "mode" to (body.str("mode") ?: "weekly"), "valid_from" to from.toString(), "valid_until" to until.toString(), "weekdays" to weekdays.distinct().sorted(),
            "exact_dates" to body.arr("exact_dates"), "exclude_czech_holidays" to (body.bool("exclude_czech_holidays") ?: false),
            "exceptions" to body.arr("exceptions").map { it.asJsonObject.deepCopy().apply {
                if (runCatching { java.time.LocalDate.parse(str("service_date")) }.isFailure) fail(fieldError("exceptions", "Datum výjimky není ve tvaru RRRR-MM-DD."))
                if (str("action") !in setOf("include", "exclude")) fail(fieldError("exceptions", "Neznámý druh výjimky."))
                if (str("id") == null) addProperty("id", UUID.randomUUID().toString())
                addProperty("action_label", if (str("action") == "include") "Jede navíc" else "Nejede")
                if (!has("reason")) addProperty("reason", "")
            } },
        ))
        return changed(state, line, organization)
    }

    /** A new train at the end: no number yet, the line's stops without times. */
    fun addTrain(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val first = nextStopId(line)
        val stops = line.arr("stops").mapIndexed { index, stop -> stop.asJsonObject.deepCopy().apply { addProperty("id", first + index); addProperty("position", index + 1) } }
        line.arr("trains").add(json("id" to UUID.randomUUID().toString(), "train_number" to "", "name" to "", "stops" to stops))
        renumber(line)
        return changed(state, line, organization)
    }

    /** A copy of a train after it, every time shifted by time_shift_minutes (across midnight into the day offset). */
    fun copyTrain(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val train = trainOf(line, call)
        val shift = call.body.int("time_shift_minutes") ?: 0
        var stopId = nextStopId(line)
        val copy = train.deepCopy().apply {
            addProperty("id", UUID.randomUUID().toString())
            arr("stops").forEach { element ->
                val stop = element.asJsonObject
                stop.addProperty("id", stopId++)
                listOf("arrival", "departure").forEach { kind ->
                    stop.str("${kind}_time")?.let { time ->
                        val minutes = time.substring(0, 2).toInt() * 60 + time.substring(3).toInt() + shift + 1440 * (stop.int("${kind}_day_offset") ?: 0)
                        stop.addProperty("${kind}_time", "%02d:%02d".format(Math.floorMod(minutes, 1440) / 60, Math.floorMod(minutes, 60)))
                        stop.addProperty("${kind}_day_offset", Math.floorDiv(minutes, 1440))
                    }
                }
            }
        }
        val trains = line.arr("trains")
        val index = trains.indexOf(train)
        val reordered = trains.toMutableList().apply { add(index + 1, copy) }
        line.add("trains", toJson(reordered))
        renumber(line)
        return changed(state, line, organization, "copied_train_id" to copy.str("id"))
    }

    /** Removes a train (the request confirms it). */
    fun deleteTrain(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        val train = trainOf(line, call)
        if (call.body.bool("confirm") != true) fail(fieldError("confirm", "Potvrďte smazání spoje."))
        line.arr("trains").remove(train)
        renumber(line)
        return changed(state, line, organization)
    }

    /** Moves the line to the trash (the request confirms it): it leaves the list. */
    fun deleteLine(state: ServerState, call: Call, organization: Organization): Reply {
        val line = editedLine(state, call, organization)
        if (call.body.bool("confirm") != true) fail(fieldError("confirm", "Potvrďte smazání linky."))
        state.regularLines.remove(line.str("id"))
        return ok(json("ok" to true, "trashed" to true, "trash_id" to "kos-${line.str("id")}", "line_id" to line.str("id")))
    }
}
