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
        if (call.body.long("expected_revision") != draft.long("revision") || call.body.str("fingerprint") != Creation.fingerprint(draft, node)) {
            fail(detail(409, "Koncept se mezitím změnil. Načtěte náhled znovu.", "conflict"))
        }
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
            "calendar" to node.obj("calendar")?.deepCopy(), "trains" to trains, "revision" to 1, "updated_at" to state.format(state.now()),
        )
        node.addProperty("line", id)
        draft.addProperty("revision", draft.long("revision")!! + 1)
        return ok(json("line_id" to id, "unchanged" to false))
    }

    private fun lineOf(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.regularLines[call.param("lineId")]?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun summaryJson(state: ServerState, line: JsonObject): JsonObject {
        val calendar = line.obj("calendar") ?: JsonObject()
        val route = state.routes[line.str("route")]
        return json(
            "id" to line.str("id"), "title" to line.str("title"), "slug" to line.str("id"), "status" to "draft", "status_label" to "Koncept",
            "route_id" to line.str("route"), "route_name" to route?.name.orEmpty(), "route_summary" to "${route?.startName} – ${route?.endName}",
            "calendar_name" to calendar.str("name").orEmpty(), "calendar_valid_from" to calendar.str("valid_from").orEmpty(),
            "calendar_valid_until" to calendar.str("valid_until").orEmpty(), "train_count" to line.arr("trains").size(), "published_train_count" to 0,
            "revision" to line.long("revision"), "synced_revision" to 0, "is_published" to false, "updated_at" to line.str("updated_at"),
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
        add("offering", json("id" to line.str("id"), "title" to line.str("title"), "slug" to line.str("id"), "publish_from" to line.str("updated_at")))
        add("route", json("id" to line.str("route"), "name" to route?.name.orEmpty(), "start_name" to route?.startName.orEmpty(), "end_name" to route?.endName.orEmpty()))
        add("calendar", json(
            "id" to "${line.str("id")}-kalendar", "name" to calendar.str("name").orEmpty(), "mode" to "weekly", "mode_label" to "Dny v týdnu",
            "valid_from" to calendar.str("valid_from").orEmpty(), "valid_until" to calendar.str("valid_until").orEmpty(), "weekdays" to calendar.arr("weekdays"), "revision" to 1,
        ))
        add("trains", toJson(line.arr("trains").map { it.asJsonObject.deepCopy().apply {
            addProperty("effective_calendar_id", "${line.str("id")}-kalendar")
            addProperty("effective_calendar_name", calendar.str("name").orEmpty())
            trainDefaults.forEach { (key, value) -> if (!has(key)) add(key, toJson(value)) }
            arr("stops").forEach { stop -> stopDefaults.forEach { (key, value) -> if (!stop.asJsonObject.has(key)) stop.asJsonObject.add(key, toJson(value)) } }
        } }))
        addProperty("public_url", "")
        addProperty("edit_token", line.long("revision").toString())
        add("organization", json("id" to organization.id, "name" to organization.name))
    }

    fun list(state: ServerState, organization: Organization): Reply {
        val lines = state.regularLines.values.filter { it.str("organization") == organization.id }
        return ok(json("organization" to json("id" to organization.id, "name" to organization.name), "count" to lines.size, "results" to lines.map { summaryJson(state, it) }))
    }

    fun detail(state: ServerState, call: Call, organization: Organization): Reply = ok(detailJson(state, lineOf(state, call, organization), organization))

    /** A train's number, name and its stops' times (the same stops, times HH:MM); the line's revision counts up. */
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
        stops.zip(sent).forEach { (stop, change) ->
            listOf("arrival_time", "departure_time").forEach { key -> stop.add(key, toJson(change.str(key)?.takeIf { it.isNotEmpty() })) }
        }
        line.addProperty("revision", line.long("revision")!! + 1)
        line.addProperty("updated_at", state.format(state.now()))
        return ok(detailJson(state, line, organization))
    }
}
