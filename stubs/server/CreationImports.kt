// Stand-in for the app's server: the creation builder's fundraising and ticket-template nodes, reviewed and applied as the organisation's campaigns and print templates.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/**
 * `GET/POST organizations/{o}/creation/drafts/{d}/campaigns/{n}/editor/`: a draft's node of kind
 * "fundraising" (title, summary, purpose, goal_amount) compared with the campaign it made (its
 * current revision), and applied (managers) as a new draft campaign in state.fundraisingCampaigns,
 * or as that campaign's revision brought up to the node. Revision and fingerprint must still hold.
 */
internal object CreationFundraising {
    private val fields = listOf("title" to "Název", "summary" to "Shrnutí", "purpose" to "Účel", "goal_amount" to "Cíl (Kč)")

    private fun current(state: ServerState, node: JsonObject): Map<String, String> =
        node.str("campaign")?.let(state.fundraisingCampaigns::get)?.obj("revision")
            ?.let { revision -> fields.associate { (field, _) -> field to revision.str(field).orEmpty() } } ?: emptyMap()

    private fun proposed(node: JsonObject) = fields.associate { (field, _) -> field to node.str(field).orEmpty() }

    private fun issues(node: JsonObject): JsonArray = JsonArray().apply {
        if (node.str("title").isNullOrBlank()) add(json("node_id" to node.str("id"), "field" to "title", "message" to "Sbírka nemá název.", "code" to "required"))
        if ((node.str("goal_amount")?.toBigDecimalOrNull()?.signum() ?: 0) <= 0) {
            add(json("node_id" to node.str("id"), "field" to "goal_amount", "message" to "Cíl sbírky musí být kladná částka.", "code" to "invalid"))
        }
    }

    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "fundraising")
        val before = current(state, node)
        val after = proposed(node)
        val completed = before == after
        val issues = issues(node)
        val rows = fields.map { (field, label) -> json("label" to label, "value" to "${before[field].orEmpty().ifEmpty { "—" }} → ${after[field]}") }
        return ok(json(
            "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"), "completed" to completed, "source_changed" to false,
            "can_apply" to (!completed && issues.isEmpty), "issues" to issues, "warnings" to JsonArray(),
            "display_sections" to JsonArray().apply { add(json("title" to "Sbírka", "rows" to JsonArray().apply { rows.forEach(::add) })) },
            "images" to JsonObject(), "target_campaign_id" to node.str("campaign"), "fingerprint" to Creation.fingerprint(draft, node),
        ))
    }

    fun apply(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "fundraising")
        Creation.requireCurrent(call, draft, node, "kontrolu")
        if (!issues(node).isEmpty) fail(detail(400, "Koncept sbírky obsahuje chyby.", "invalid"))
        val after = proposed(node)
        val unchanged = current(state, node) == after
        val id = node.str("campaign") ?: "sbirka-${draft.str("id")}-${node.str("id")}"
        if (!unchanged) {
            val campaign = state.fundraisingCampaigns.getOrPut(id) {
                json("id" to id, "slug" to id, "status" to "draft", "status_label" to "Koncept", "organization" to organization.id)
            }
            val number = (campaign.obj("revision")?.long("revision_number") ?: 0L) + 1
            campaign.addProperty("goal_amount", after.getValue("goal_amount"))
            campaign.add("revision", json("id" to "rev-$id-$number", "revision_number" to number, "story" to "", "campaign_type" to "donation",
                "campaign_type_label" to "Dar", "review_status" to "draft", "review_status_label" to "Koncept").apply {
                after.forEach { (field, value) -> addProperty(field, value) }
            })
            node.addProperty("campaign", id)
            draft.addProperty("revision", draft.long("revision")!! + 1)
            draft.addProperty("updated_at", state.format(state.now()))
        }
        return ok(json("campaign_id" to id, "unchanged" to unchanged))
    }
}

/**
 * `GET/POST organizations/{o}/creation/drafts/{d}/ticket-templates/{n}/editor/`: a draft's node of
 * kind "ticket_template" (name, paper_type_code, layout_json) against the workshop template it made;
 * applied (managers, confirmed) as a new print template of the organisation, or that template
 * brought up to the node. Revision and fingerprint must still hold.
 */
internal object CreationTicketTemplates {
    private val fields = listOf("name" to "Název", "paper_type_code" to "Papír")

    private fun current(state: ServerState, node: JsonObject): Map<String, String> =
        node.long("template")?.let(state.ticketTemplates::get)?.let { template -> fields.associate { (field, _) -> field to template.str(field).orEmpty() } } ?: emptyMap()

    private fun proposed(node: JsonObject) = fields.associate { (field, _) -> field to node.str(field).orEmpty() }

    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "ticket_template")
        val before = current(state, node)
        val after = proposed(node)
        val completed = before == after
        val issues = JsonArray().apply {
            if (node.str("name").isNullOrBlank()) add(json("node_id" to node.str("id"), "field" to "name", "message" to "Šablona nemá název.", "code" to "required"))
        }
        val rows = fields.map { (field, label) -> json("label" to label, "value" to "${before[field].orEmpty().ifEmpty { "—" }} → ${after[field]}") }
        return ok(json(
            "schema" to "ticket_template", "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"), "completed" to completed,
            "source_changed" to false, "can_apply" to (!completed && issues.isEmpty), "issues" to issues,
            "display_sections" to JsonArray().apply { add(json("title" to "Šablona jízdenky", "rows" to JsonArray().apply { rows.forEach(::add) })) },
            "images" to JsonObject(), "layout_json" to (node.obj("layout_json") ?: JsonObject()), "requires_date_confirmation" to false,
            "target_template_id" to node.long("template"), "fingerprint" to Creation.fingerprint(draft, node),
        ))
    }

    fun apply(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "ticket_template")
        Creation.requireCurrent(call, draft, node, "kontrolu")
        if (call.body.bool("confirmed") != true) fail(detail(400, "Šablonu je třeba potvrdit.", "invalid"))
        val after = proposed(node)
        val unchanged = current(state, node) == after
        val id = node.long("template") ?: ((state.ticketTemplates.keys.maxOrNull() ?: 0L) + 1)
        if (!unchanged) {
            val template = state.ticketTemplates.getOrPut(id) { TicketTemplates.template(state, id, organization.id, JsonObject()) }
            after.forEach { (field, value) -> template.addProperty(field, value) }
            node.obj("layout_json")?.let { state.ticketLayouts[id] = json("layout_json" to it.deepCopy(), "revision" to 1, "date_safety_confirmed" to false) }
            node.addProperty("template", id)
            draft.addProperty("revision", draft.long("revision")!! + 1)
            draft.addProperty("updated_at", state.format(state.now()))
        }
        return ok(json("template_id" to id, "unchanged" to unchanged))
    }
}

/**
 * `GET/POST organizations/{o}/creation/drafts/{d}/fleet/{n}/editor/`: a draft's node of kind "fleet"
 * (fleet_kind "consist" or "vehicle", name, description, is_available_for_loan, the register's vehicle
 * ids) against the organisation's register. Applying it (managers) makes the consist it describes in
 * state.fleetConsists, or brings the one it made up to it; a vehicle node records the chosen vehicle.
 * No vehicle's technical data is written. Revision and fingerprint must still hold.
 */
internal object CreationFleet {
    private fun vehicles(state: ServerState, organization: Organization, node: JsonObject) = node.arr("vehicles").map { it.asString }
        .map { id -> id to state.fleetVehicles[id]?.takeIf { it.str("organization") == organization.id && it.bool("is_active") != false } }

    private fun issues(state: ServerState, organization: Organization, node: JsonObject) = JsonArray().apply {
        val chosen = vehicles(state, organization, node)
        if (chosen.isEmpty()) add(json("node_id" to node.str("id"), "field" to "vehicles", "message" to "Výběr neobsahuje žádné vozidlo.", "code" to "required"))
        if (node.str("fleet_kind") != "consist" && chosen.size > 1) add(json("node_id" to node.str("id"), "field" to "vehicles", "message" to "Vybrat lze jen jedno vozidlo.", "code" to "invalid"))
        chosen.filter { it.second == null }.forEach { (id, _) -> add(json("node_id" to node.str("id"), "field" to "vehicles", "message" to "Vozidlo $id v evidenci organizace není.", "code" to "unknown_vehicle")) }
    }

    /** Whether the register already holds what the node describes. */
    private fun completed(state: ServerState, node: JsonObject): Boolean = if (node.str("fleet_kind") == "consist") {
        node.str("consist")?.let(state.fleetConsists::get)?.let { consist ->
            consist.str("name") == node.str("name") && consist.arr("vehicles") == node.arr("vehicles") &&
                (consist.str("description") ?: "") == (node.str("description") ?: "") && consist.bool("is_available_for_loan") == (node.bool("is_available_for_loan") == true)
        } == true
    } else node.str("vehicle") != null && node.arr("vehicles").map { it.asString } == listOf(node.str("vehicle"))

    private fun target(node: JsonObject) =
        (if (node.str("fleet_kind") == "consist") node.str("consist")?.let { "consist" to it } else node.str("vehicle")?.let { "vehicle" to it })
            ?.let { (kind, id) -> json("kind" to kind, "id" to id) }

    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "fleet")
        val issues = issues(state, organization, node)
        val completed = completed(state, node)
        return ok(json(
            "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"), "kind" to (node.str("fleet_kind") ?: "vehicle"),
            "name" to node.str("name").orEmpty(), "description" to node.str("description").orEmpty(),
            "is_available_for_loan" to (node.bool("is_available_for_loan") == true),
            "vehicles" to vehicles(state, organization, node).mapNotNull { it.second }.map { vehicle ->
                json("id" to vehicle.str("id"), "name" to vehicle.str("name").orEmpty(), "registration_number" to vehicle.str("registration_number").orEmpty(),
                    "organization" to organization.name, "borrowed" to (vehicle.bool("is_borrowed") == true), "passenger_capacity" to vehicle.long("passenger_capacity"))
            },
            "completed" to completed, "source_changed" to false, "issues" to issues, "can_apply" to (!completed && issues.isEmpty),
            "fingerprint" to Creation.fingerprint(draft, node), "editor_target" to target(node),
        ))
    }

    fun apply(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "fleet")
        Creation.requireCurrent(call, draft, node, "kontrolu")
        if (!issues(state, organization, node).isEmpty) fail(detail(400, "Výběr vozidel obsahuje chyby.", "invalid"))
        val unchanged = completed(state, node)
        if (!unchanged) {
            if (node.str("fleet_kind") == "consist") {
                val id = node.str("consist") ?: "souprava-${draft.str("id")}-${node.str("id")}"
                state.fleetConsists[id] = json(
                    "id" to id, "organization" to organization.id, "name" to node.str("name"), "description" to node.str("description").orEmpty(),
                    "is_available_for_loan" to (node.bool("is_available_for_loan") == true), "vehicles" to node.arr("vehicles").deepCopy(),
                )
                node.addProperty("consist", id)
            } else {
                node.addProperty("vehicle", node.arr("vehicles").first().asString)
            }
            draft.addProperty("revision", draft.long("revision")!! + 1)
            draft.addProperty("updated_at", state.format(state.now()))
        }
        return ok(json("unchanged" to unchanged, "editor_target" to target(node)))
    }
}

/**
 * `GET organizations/{o}/creation/drafts/{d}/posters/{n}/review/` and `POST …/transfer/`: a draft's
 * node of kind "poster" (title, layout with its layers, bindings of a layer to a field of another
 * node, images with their credits). The review shows each binding with the value its node proposes
 * now; the transfer (managers, confirmed) makes the studio project the poster describes (its layers
 * with the bound texts filled in) in the organisation's studio. Revision and fingerprint must still hold.
 */
internal object CreationPosters {
    private fun layers(node: JsonObject) = node.obj("layout")?.arr("layers").orEmptyObjects()

    private fun JsonArray?.orEmptyObjects() = (this ?: JsonArray()).map { it.asJsonObject }

    /** Each binding with the node it reads from (null when the draft has none of that id). */
    private fun bindings(draft: JsonObject, node: JsonObject) = node.arr("bindings").map { it.asJsonObject }.map { binding ->
        binding to draft.obj("payload")?.obj("bundle")?.arr("nodes").orEmptyObjects().firstOrNull { it.str("id") == binding.str("node") }
    }

    private fun issues(draft: JsonObject, node: JsonObject) = JsonArray().apply {
        fun issue(field: String, message: String) = add(json("node_id" to node.str("id"), "field" to field, "message" to message, "code" to "invalid"))
        if (layers(node).isEmpty()) issue("layout", "Návrh nemá žádnou vrstvu.")
        bindings(draft, node).filter { (binding, source) -> source?.str(binding.str("field")!!).isNullOrBlank() }
            .forEach { (binding, _) -> issue("bindings", "Navázaný údaj ${binding.str("field")} v konceptu chybí.") }
        node.arr("images").map { it.asJsonObject }.filter { it.bool("present") == true && it.str("credit").isNullOrBlank() }
            .forEach { issue("images", "Obrázek ${it.str("description")} nemá uvedený kredit.") }
    }

    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "poster")
        val issues = issues(draft, node)
        val bindings = bindings(draft, node)
        val fingerprint = Creation.fingerprint(draft, node)
        val project = node.str("project")?.let(state.studio.projects::get)
        return ok(json(
            "schema" to "poster_review", "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"), "title" to node.str("title").orEmpty(),
            "notice" to "Návrh plakátu z konceptu. Předáním vznikne projekt v Grafickém studiu.", "layout" to node.obj("layout"),
            "layers" to layers(node).mapIndexed { depth, layer ->
                json("id" to layer.str("id"), "type" to layer.str("type"), "depth" to depth, "text" to layer.str("text").orEmpty(), "visible" to true, "locked" to false)
            },
            "bindings" to bindings.map { (binding, source) ->
                json("object_id" to binding.str("object_id"), "source_id" to binding.str("node"), "source_title" to source?.str("title").orEmpty(),
                    "field" to binding.str("field"), "proposal_value" to source?.str(binding.str("field")!!).orEmpty(), "source_stage" to "proposal")
            },
            "images" to node.arr("images"), "issues" to issues, "proposal_fingerprint" to fingerprint,
            "transfer" to json(
                "fingerprint" to fingerprint, "can_apply" to (project == null && issues.isEmpty),
                "sources" to bindings.map { (binding, source) ->
                    json("field" to binding.str("field"), "value" to source?.str(binding.str("field")!!).orEmpty(), "node_id" to binding.str("node"), "object_id" to binding.str("object_id"))
                },
                "issues" to issues, "notice" to "Údaje se do projektu zkopírují; pozdější změny konceptu se do něj nepromítnou.",
                "project_id" to project?.str("id"), "editor_url" to project?.let { "${Studio.BASE_PATH}projects/${it.str("id")}/" },
            ),
        ))
    }

    fun transfer(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "poster")
        Creation.requireCurrent(call, draft, node, "kontrolu")
        val fingerprint = Creation.fingerprint(draft, node)
        if (call.body.bool("confirmed") != true) fail(detail(400, "Předání je třeba potvrdit.", "invalid"))
        if (!issues(draft, node).isEmpty) fail(detail(400, "Návrh plakátu obsahuje chyby.", "invalid"))
        val existing = node.str("project")?.let(state.studio.projects::get)
        val project = existing ?: run {
            val texts = bindings(draft, node).associate { (binding, source) -> binding.str("object_id") to source?.str(binding.str("field")!!) }
            val layout = json("layers" to layers(node).map { layer -> layer.deepCopy().apply { texts[layer.str("id")]?.let { addProperty("text", it) } } })
            val session = json("organization" to organization.id, "identity" to json("subject" to "account:${call.account.id}"))
            Studio.newProject(state, session, node.str("title").orEmpty(), layout).also {
                node.addProperty("project", it.str("id"))
                draft.addProperty("revision", draft.long("revision")!! + 1)
                draft.addProperty("updated_at", state.format(state.now()))
            }
        }
        return ok(json("schema" to "poster_transfer", "project_id" to project.str("id"), "source_fingerprint" to fingerprint, "unchanged" to (existing != null), "ready" to true))
    }
}

/**
 * `GET`/`POST organizations/{o}/creation/drafts/{d}/stations/{n}/`: a draft's node of kind "station"
 * (the proposed name and code) and the active network's points that could be it: those whose name
 * holds a word of the query (the node's name unless `q` is given), the best matches first, five a
 * page. Confirming one (managers) binds the node to that point (its id and fingerprint); the draft's
 * revision must still hold.
 */
internal object CreationStations {
    private const val PAGE_SIZE = 5

    private fun point(state: ServerState, index: Int, point: JsonObject) = json(
        "id" to index + 1, "name" to point.str("name"), "code" to "%.1f km".format(java.util.Locale.ROOT, point.get("km").asDouble),
        "dataset_id" to state.routeDataset?.str("id"), "latitude" to null, "longitude" to null,
        "fingerprint" to Creation.fingerprint(state.routeDataset ?: JsonObject(), point),
    )

    private fun points(state: ServerState) = state.kapo?.arr("points")?.map { it.asJsonObject }.orEmpty().mapIndexed { index, it -> point(state, index, it) }

    fun preview(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "station")
        val query = call.query("q")?.takeIf { it.isNotBlank() } ?: node.str("name").orEmpty()
        val words = query.split(' ', '-', '–').filter { it.length >= 3 }.map { it.lowercase() }
        val matches = points(state).map { it to words.count { word -> it.str("name")!!.lowercase().contains(word) } }
            .filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return ok(json(
            "node_id" to node.str("id"), "bundle_revision" to draft.long("revision"), "dataset_id" to state.routeDataset?.str("id"),
            "source" to json("name" to node.str("name"), "code" to node.str("code")), "query" to query, "page" to page,
            "next_page" to (page + 1).takeIf { matches.size > page * PAGE_SIZE },
            "current" to node.int("point")?.let { id -> points(state).getOrNull(id - 1) },
            "candidates" to matches.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE),
        ))
    }

    fun confirm(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "station")
        if (call.body.long("expected_revision") != draft.long("revision")) fail(detail(409, "Koncept se mezitím změnil. Načtěte stanice znovu.", "conflict"))
        val point = call.body.int("point_id")?.let { points(state).getOrNull(it - 1) } ?: fail(detail(400, "Vyberte bod sítě.", "unknown_point"))
        if (call.body.str("fingerprint") != point.str("fingerprint")) fail(detail(409, "Bod sítě se mezitím změnil. Načtěte stanice znovu.", "conflict"))
        node.addProperty("point", point.int("id"))
        draft.addProperty("revision", draft.long("revision")!! + 1)
        draft.addProperty("updated_at", state.format(state.now()))
        return ok(json("revision" to draft.long("revision")))
    }
}

/**
 * `GET`/`POST organizations/{o}/creation/drafts/{d}/routes/{n}/editor/`: a draft's node of kind
 * "route" (name, the network point it starts at, the draft's station node it ends at) against the
 * route it made. A station node not yet bound to a network point is pending; applying (managers)
 * makes the organisation's route between the two points, or keeps the one it made when nothing
 * changed. Revision and fingerprint must still hold.
 */
internal object CreationRoutes {
    private val fields = listOf("name" to "Název", "start" to "Začátek", "end" to "Konec")

    private fun points(state: ServerState) = state.kapo?.arr("points")?.map { it.asJsonObject }.orEmpty()

    internal fun endStation(draft: JsonObject, node: JsonObject) = draft.obj("payload")?.obj("bundle")?.arr("nodes")?.map { it.asJsonObject }
        ?.firstOrNull { it.str("id") == node.str("end_station") && it.str("kind") == "station" }

    private fun proposed(state: ServerState, draft: JsonObject, node: JsonObject) = mapOf(
        "name" to node.str("name").orEmpty(),
        "start" to node.int("start_point_id")?.let { points(state).getOrNull(it - 1)?.str("name") }.orEmpty(),
        "end" to endStation(draft, node)?.int("point")?.let { points(state).getOrNull(it - 1)?.str("name") }.orEmpty(),
    )

    private fun current(state: ServerState, node: JsonObject) = node.str("route")?.let(state.routes::get)
        ?.let { mapOf("name" to it.name, "start" to it.startName, "end" to it.endName) } ?: emptyMap()

    private fun pending(draft: JsonObject, node: JsonObject) = listOfNotNull(endStation(draft, node)?.takeIf { it.int("point") == null }?.let {
        json("node_id" to it.str("id"), "field" to "point", "message" to "Stanice ${it.str("name")} není přiřazená k bodu sítě.")
    })

    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "route")
        val before = current(state, node)
        val after = proposed(state, draft, node)
        val completed = before == after
        val pending = pending(draft, node)
        return ok(json(
            "node_id" to node.str("id"), "bundle_revision" to draft.long("revision"), "draft_id" to draft.str("id"),
            "display_changes" to fields.filter { (field, _) -> before[field].orEmpty() != after[field] }.map { (field, label) ->
                json("field" to field, "label" to label, "before" to before[field].orEmpty(), "proposed" to after[field], "current" to before[field].orEmpty(), "conflict" to false)
            },
            "pending" to pending, "fingerprint" to Creation.fingerprint(draft, node), "can_apply" to (!completed && pending.isEmpty()),
            "completed" to completed, "target_route_id" to node.str("route"),
        ))
    }

    fun apply(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, organization, "route")
        Creation.requireCurrent(call, draft, node, "kontrolu")
        if (pending(draft, node).isNotEmpty()) fail(detail(400, "Trasa čeká na přiřazení stanic.", "pending"))
        val after = proposed(state, draft, node)
        val unchanged = current(state, node) == after
        if (!unchanged) {
            makeRoute(state, organization, node, after.getValue("name"), node.int("start_point_id")!!, endStation(draft, node)!!.int("point")!!)
            draft.addProperty("revision", draft.long("revision")!! + 1)
            draft.addProperty("updated_at", state.format(state.now()))
        }
        return ok(json("unchanged" to unchanged))
    }

    /** The organisation's route between two network points (ids from 1), every point between them a stop; the node's own route brought up to it. */
    internal fun makeRoute(state: ServerState, organization: Organization, node: JsonObject, name: String, start: Int, end: Int) {
        val ends = listOf(start, end).map { points(state)[it - 1].get("km").asDouble }
        val between = points(state).count { it.get("km").asDouble > ends.min() && it.get("km").asDouble < ends.max() }
        val route = ManagedRoute(
            node.str("route") ?: UUID.randomUUID().toString(), organization.id, name, "", points(state)[start - 1].str("name")!!, points(state)[end - 1].str("name")!!,
            Math.round((ends.max() - ends.min()) * 1000).toInt(), between + 2, between + 1, false, calculatedAt = state.now(),
        )
        state.routes[route.id] = route
        node.addProperty("route", route.id)
    }
}

/**
 * `GET`/`POST organizations/{o}/creation/drafts/{d}/routes/{n}/form/` and `POST …/form/preview/`: a draft's
 * route node as the route editor's form. Its values are those saved into the node (`form`), else the
 * node's own (name, start point, the end station's point) on the active dataset and its network; the
 * editor offers that network, its points, the sections between neighbouring points and the
 * organisation's consists. Managers edit (dispatchers read). A save or preview names the draft's
 * revision, else 409; `complete`, confirmed, checks the values as the route editor's preview does and
 * makes the organisation's route from them, or brings the one the node made up to them.
 */
internal object CreationRouteForms {
    private fun network(state: ServerState) = state.routeDataset?.obj("network")

    private fun editor(state: ServerState, organization: Organization): JsonObject {
        val points = state.kapo?.arr("points")?.map { it.asJsonObject }.orEmpty()
        return json(
            "organization" to json("id" to organization.id, "name" to organization.name), "available" to (state.routeDataset != null),
            "message" to if (state.routeDataset != null) "" else "Není aktivní verze železniční sítě.",
            "dataset" to state.routeDataset, "network" to network(state), "networks" to listOfNotNull(network(state)),
            "points" to points.mapIndexed { index, point ->
                json("id" to index + 1, "name" to point.str("name"), "code" to "", "sr70" to "", "uopid" to "", "latitude" to 0.0, "longitude" to 0.0)
            },
            "segments" to points.zipWithNext().mapIndexed { index, (from, to) ->
                json("id" to index + 1, "name" to "${from.str("name")} – ${to.str("name")}", "from_point_id" to index + 1, "from_name" to from.str("name"),
                    "to_point_id" to index + 2, "to_name" to to.str("name"), "length_m" to Math.round((to.get("km").asDouble - from.get("km").asDouble) * 1000), "coordinates" to JsonArray())
            },
            "consists" to state.fleetConsists.values.filter { it.str("organization") == organization.id }.map { json("id" to it.str("id"), "name" to it.str("name")) },
            "capabilities" to json("can_preview" to true, "can_select_required_segments" to true),
        )
    }

    private fun values(state: ServerState, draft: JsonObject, node: JsonObject): JsonObject = node.obj("form")?.deepCopy() ?: json(
        "name" to node.str("name"), "network_id" to network(state)?.str("id"), "dataset_id" to state.routeDataset?.str("id"),
        "start_point_id" to node.int("start_point_id"), "end_point_id" to CreationRoutes.endStation(draft, node)?.int("point"),
        "waypoint_ids" to JsonArray(), "stop_point_ids" to JsonArray(), "required_segment_ids" to JsonArray(), "consist_id" to "",
    )

    private fun form(state: ServerState, organization: Organization, roles: Set<String>, draft: JsonObject, node: JsonObject) = json(
        "draft_id" to draft.str("id"), "draft_revision" to draft.long("revision").toString(), "values" to values(state, draft, node),
        "editor" to editor(state, organization), "can_edit" to (Roles.MANAGER in roles),
        "read_only_reason" to if (Roles.MANAGER in roles) null else "Trasu v konceptu upravuje jen vedoucí.",
        "saved" to (node.obj("form") != null), "completed" to (node.bool("form_completed") == true), "target_route_id" to node.str("route"),
    )

    fun get(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, access.first, "route")
        call.query("network_id")?.let { if (it != network(state)?.str("id")) fail(detail(404, "Železniční síť nenalezena.", "not_found")) }
        return ok(form(state, access.first, access.second, draft, node))
    }

    private fun current(call: Call, draft: JsonObject): JsonObject {
        if (call.body.str("draft_revision") != draft.long("revision").toString()) fail(detail(409, "Koncept se mezitím změnil. Načtěte formulář znovu.", "conflict"))
        return call.body.obj("values") ?: fail(detail(400, "Chybí hodnoty trasy.", "invalid"))
    }

    fun save(state: ServerState, call: Call, access: Pair<Organization, Set<String>>): Reply {
        val (draft, node) = Creation.eventNodeOf(state, call, access.first, "route")
        val values = current(call, draft)
        when (call.body.str("action")) {
            "save_draft" -> Unit
            "complete" -> {
                if (call.body.bool("confirmed") != true) fail(detail(400, "Dokončení trasy je třeba potvrdit.", "invalid"))
                val name = values.str("name")?.trim().orEmpty().ifEmpty { fail(detail(400, "Vyplňte název trasy.", "invalid")) }
                Routes.preview(state, values)
                CreationRoutes.makeRoute(state, access.first, node, name, values.int("start_point_id")!!, values.int("end_point_id")!!)
                node.addProperty("form_completed", true)
            }
            else -> fail(detail(400, "Neznámá akce formuláře.", "unknown_action"))
        }
        node.add("form", values)
        draft.addProperty("revision", draft.long("revision")!! + 1)
        draft.addProperty("updated_at", state.format(state.now()))
        return ok(form(state, access.first, access.second, draft, node))
    }

    fun preview(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, _) = Creation.eventNodeOf(state, call, organization, "route")
        return Routes.preview(state, current(call, draft))
    }
}
