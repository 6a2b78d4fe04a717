// Stand-in for the app's server: the event wizard's options, its pricing workspace and its save (a new
// event, or a draft while the event is incomplete).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.UUID

/**
 * `GET organizations/{o}/event-wizard/options/` (EventWizardOptionsDto) for the organisation's managers
 * and dispatchers: its routes not archived, its dispatchers, inspectors and drivers, the terms' formset
 * (rows of start and end, "<row>-starts_at" and "<row>-ends_at"; a row's route legs in "<row>-route_legs"). `POST …/event-wizard/draft/` (multipart, EventWizardSaveResponseDto)
 * creates the event when it is complete (a title, a valid slug unique in the organisation, a route of its own or of a
 * term, a term), else keeps it as a draft with the issues that remain; `POST …/event-wizard/` creates only a
 * complete event (else 400 with the issues); a draft keeps the poster sent with it ([draftImage]). The drafts are listed,
 * opened and completed as [drafts], [draft] and [saveDraftForm] say; a complete event gets a ride for each term, and the
 * fares and ticket types of the pricing reviewed in the wizard's pricing workspace ([pricing]), with the add-ons and
 * categories prepared in it.
 */
internal object EventWizard {
    private val SLUG = Regex("[a-z0-9]+(-[a-z0-9]+)*")
    private const val TERMS = "occurrences"
    private const val POSTER = "poster"
    private val ZONE: ZoneId = ZoneId.of("Europe/Prague")

    fun options(state: ServerState, organization: Organization): Reply {
        fun people(role: String) = state.accounts.values.filter { role in it.rolesIn(organization.id) }
            .map { json("id" to it.id, "name" to it.displayName) }
        return ok(json(
            "ai_allowed" to true, "ai_available" to true, "ai_reason" to "",
            "dispatcher_choices" to people(Roles.DISPATCHER), "inspector_choices" to people(Roles.INSPECTOR), "driver_choices" to people(Roles.DRIVER),
            "route_choices" to state.routes.values.filter { it.organizationId == organization.id && !it.isArchived }.sortedBy { it.name }
                .map { json("id" to it.id, "name" to it.name, "start_name" to it.startName, "end_name" to it.endName) },
            "occurrence_formset" to formset(),
            "occurrence_values" to mapOf("$TERMS-TOTAL_FORMS" to listOf("1")),
        ))
    }

    fun save(state: ServerState, call: Call, organization: Organization, roles: Set<String>, draft: Boolean): Reply {
        requireEditor(call, roles)
        val form = call.form.mapValues { it.value.trim() }
        // The name is required even of a draft; said in "detail", the message the app shows.
        val title = form["title"].orEmpty().ifEmpty { fail(detail(400, "Zadejte název akce.", "title_required")) }
        val issues = issues(state, organization, form, routeIds(form))
        if (issues.isNotEmpty()) {
            if (!draft) fail(json("detail" to issues.joinToString(" "), "wizard_issues" to issues).let { Reply(400, it) })
            val id = UUID.randomUUID().toString()
            state.eventWizardDrafts[id] = Draft(organization.id, form, state.now()).apply { if (POSTER in call.form) poster = Studio.uploadedFile(call, POSTER).second }
            return ok(json("saved_as" to "draft", "draft_id" to id, "event_id" to null,
                "message" to "Akce $title byla uložena mezi rozpracované.", "wizard_issues" to issues))
        }
        val id = create(state, organization, form)
        return created(json("saved_as" to "event", "draft_id" to null, "event_id" to id, "message" to "Akce $title byla vytvořena."))
    }

    /**
     * `POST organizations/{o}/event-wizard/pricing/` (JSON; managers and dispatchers): the wizard's pricing workspace
     * (M131EventFareWorkspaceV1) of the event its form `values` describe (its title, its terms as the occurrences, each
     * with its `form_key`), priced by the held `pricing`'s body (else the organisation's active categories unpriced).
     * `context`, `refresh_source` and `prepare_components` (the body's first price component, as the event's fare
     * workspace prepares it) answer it, the held pricing's `intent`, `occurrence_pricing`, `pending` and its
     * `review_token` kept while that still matches the body; `preview` reviews the body: its rates checked as the event's
     * fare workspace checks them (else 400), a new `review_token` with the review's lines and publication errors.
     * `create_service` and `create_category` ([prepare]) keep a new add-on or category with the pricing until the event is
     * created (the app keeps its own body in the wizard); the pricing is then to be reviewed again.
     */
    fun pricing(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        requireEditor(call, roles)
        val request = call.body
        val action = request.str("action")
        val creates = setOf("create_service", "create_category")
        if (action !in setOf("context", "refresh_source", "preview", "prepare_components") + creates) fail(Reply(400, json("message" to "Neznámá akce.", "code" to "invalid")))
        val form = request.obj("values")?.entrySet().orEmpty().associate { (key, value) ->
            key to (if (value.isJsonArray) value.asJsonArray.firstOrNull()?.asString else value.takeIf { it.isJsonPrimitive }?.asString).orEmpty()
        }
        val held = request.obj("pricing") ?: JsonObject()
        val occurrences = keptRows(form).map { row ->
            fun value(name: String) = form["$TERMS-$row-$name"].orEmpty()
            json("id" to row + 1, "form_key" to "$TERMS-$row", "label" to "${value("starts_at")}–${value("ends_at")}",
                "matches_directions" to true, "term_exception" to false, "archived" to false)
        }
        val workspace = EventFares.wizardWorkspace(state, organization, roles, form["title"].orEmpty(), occurrences, held.obj("body"))
        if (action == "prepare_components") EventFares.prepareComponents(workspace.obj("body")!!)
        listOf("intent", "occurrence_pricing", "pending").forEach { key -> held.get(key)?.let { workspace.add(key, it.deepCopy()) } }
        if (action in creates) prepare(workspace, action == "create_service", request)
        if (action == "preview") EventFares.checkRates(state, workspace.obj("body")!!)
        val review = EventFares.wizardReview(state, organization, workspace.obj("body")!!)
        if (action == "preview") review.entrySet().forEach { (key, value) -> workspace.add(key, value) }
        else if (action !in creates) held.str("review_token")?.takeIf { it == review.str("review_token") }?.let { workspace.addProperty("review_token", it) }
        return ok(workspace)
    }

    /**
     * `create_service` / `create_category` in the wizard: the add-on (`name`, `allowed_uses`) or the passenger category
     * (`name`, `description`, `ticket_type_id`) the request gives, checked as the event's fare workspace checks it (a
     * name, else 400), is added to the pricing's `pending` `services` / `categories`, which the wizard keeps with its
     * pricing and sends with the event's save ([create] gives them to the event's fares); `prepared_only`: nothing is
     * saved yet.
     */
    private fun prepare(workspace: JsonObject, service: Boolean, request: JsonObject) {
        val check = workspace.obj("body")!!.deepCopy()
        if (service) EventFares.createService(check, request) else EventFares.createCategory(check, request)
        val item = JsonObject()
        (if (service) listOf("name", "allowed_uses") else listOf("name", "description", "ticket_type_id"))
            .forEach { key -> request.get(key)?.takeIf { it.isJsonPrimitive }?.let { item.add(key, it.deepCopy()) } }
        val pending = workspace.obj("pending") ?: JsonObject().also { workspace.add("pending", it) }
        val list = if (service) "services" else "categories"
        pending.add(list, pending.arr(list).apply { add(item) })
        workspace.addProperty("prepared_only", true)
    }

    /** The wizard's pricing in [form] when it is to be applied to the event (its intent "apply"). */
    private fun appliedPricing(form: Map<String, String>): JsonObject? =
        runCatching { JsonParser.parseString(form["wizard_pricing"].orEmpty()).asJsonObject }.getOrNull()?.takeIf { it.str("intent") == "apply" }

    /** The body of the pricing applied to the event, once its review still holds (else null, and [issues] names it). */
    private fun reviewedPricing(state: ServerState, organization: Organization, form: Map<String, String>): JsonObject? {
        val pricing = appliedPricing(form) ?: return null
        val body = pricing.obj("body") ?: return null
        val review = EventFares.wizardReview(state, organization, body)
        return body.takeIf { pricing.str("review_token") == review.str("review_token") && review.arr("publication_errors").size() == 0 }
    }

    /** A draft kept by the wizard: its organisation, its form, when it was saved and its revision (one more each save), its poster's bytes. */
    class Draft(val organizationId: String, var form: Map<String, String>, var updatedAt: java.time.Instant, var revision: Int = 1) {
        var poster: ByteArray? = null
    }

    /** `GET organizations/{o}/event-drafts/{d}/images/{field}/`: the poster kept with the draft (404 without one). */
    fun draftImage(state: ServerState, call: Call, organization: Organization): Reply {
        val poster = draftOf(state, call, organization).poster?.takeIf { call.param("field") == POSTER } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return file(poster, "application/octet-stream")
    }

    /**
     * `GET organizations/{o}/event-drafts/?page=` (SavedEventDraftPageDto): the organisation's drafts, the newest first, 20 a
     * page; a driver, who lists the events too, has none.
     */
    fun drafts(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        val editor = call.account.isAdmin || Roles.MANAGER in roles || Roles.DISPATCHER in roles
        val drafts = state.eventWizardDrafts.filterValues { editor && it.organizationId == organization.id }.entries.sortedByDescending { it.value.updatedAt }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return ok(json("count" to drafts.size, "page" to page, "next_page" to (page + 1).takeIf { drafts.size > page * 20 },
            "drafts" to drafts.drop((page - 1) * 20).take(20).map { (id, draft) ->
                json("id" to id, "title" to draft.form["title"].orEmpty(), "updated_at" to draft.updatedAt.toString(), "source_event_id" to null,
                    "updated_label" to "Uloženo průvodcem akcí")
            }))
    }

    /** `GET organizations/{o}/event-drafts/{d}/` (CreationEventFormDto): a draft's form values, terms' formset, route seed and issues. */
    fun draft(state: ServerState, call: Call, organization: Organization): Reply =
        ok(draftForm(state, organization, call.param("draftId"), draftOf(state, call, organization), saved = false, eventId = null))

    /**
     * `POST organizations/{o}/creation/drafts/{d}/events/saved-event/form/` (multipart, CreationEventFormDto): a reopened draft's
     * form. "save_draft" keeps it; "wizard_save" creates the event when it is complete (the draft is dropped), else keeps it with
     * its issues. A revision other than the draft's is refused with 409.
     */
    fun saveDraftForm(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        requireEditor(call, roles)
        val id = call.param("draftId")
        val draft = draftOf(state, call, organization)
        val form = call.form.mapValues { it.value.trim() }
        if (form["revision"] != draft.revision.toString()) return Reply(409, draftForm(state, organization, id, draft, saved = false, eventId = null))
        draft.form = draft.form + form - listOf("action", "revision", "confirmed", POSTER)
        if (POSTER in call.form) draft.poster = Studio.uploadedFile(call, POSTER).second
        draft.updatedAt = state.now()
        draft.revision++
        if (form["action"] == "wizard_save" && draft.form["title"].orEmpty().isNotEmpty() &&
            issues(state, organization, draft.form, routeIds(draft.form)).isEmpty()) {
            state.eventWizardDrafts.remove(id)
            return ok(draftForm(state, organization, id, draft, saved = true, eventId = create(state, organization, draft.form)))
        }
        return ok(draftForm(state, organization, id, draft, saved = true, eventId = null))
    }

    private fun requireEditor(call: Call, roles: Set<String>) {
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
    }

    private fun draftOf(state: ServerState, call: Call, organization: Organization) =
        state.eventWizardDrafts[call.param("draftId")]?.takeIf { it.organizationId == organization.id }
            ?: fail(detail(404, "Rozpracovaná akce nenalezena.", "not_found"))

    /** The route ids of a draft's form: its legs (JSON, as the wizard sends them) or the saved form's route ids. */
    private fun routeIds(form: Map<String, String>): List<String> =
        legRouteIds(form["wizard_route_legs"]) + form["wizard_routes"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The route ids of the form's term [row]'s own legs. */
    private fun termRouteIds(form: Map<String, String>, row: Int): List<String> = legRouteIds(form["$TERMS-$row-route_legs"])

    /** The route ids of legs (JSON: objects with their "route_id"). */
    private fun legRouteIds(legs: String?): List<String> =
        runCatching { JsonParser.parseString(legs.orEmpty()).asJsonArray }.getOrNull()?.mapNotNull { it.asJsonObject.get("route_id")?.asString }.orEmpty()

    private fun draftForm(state: ServerState, organization: Organization, id: String, draft: Draft, saved: Boolean, eventId: String?): JsonObject {
        val issues = if (eventId == null) issues(state, organization, draft.form, routeIds(draft.form)) else emptyList()
        val poster = json("name" to POSTER, "label" to "Plakát", "type" to "file", "help" to "", "required" to false, "disabled" to false,
            "choices" to emptyList<Any>(), "errors" to emptyList<Any>(), "present" to (draft.poster != null), "original_name" to POSTER)
        return json("schema" to "M131EventFormV1", "draft_id" to id, "draft_revision" to draft.revision.toString(),
            "form" to json("prefix" to "", "label" to "", "fields" to listOf(poster), "errors" to emptyList<Any>(), "groups" to emptyList<Any>()),
            "groups" to listOf(formset()), "values" to draft.form.mapValues { listOf(it.value) }, "has_errors" to issues.isNotEmpty(),
            "first_error_step" to 0, "saved" to saved, "completed" to (eventId != null), "event_id" to eventId, "actions" to emptyList<Any>(),
            "read_only_reason" to null, "wizard_mode" to true, "wizard_step_key" to draft.form["_wizard_step_key"], "wizard_issues" to issues,
            "wizard_route_seed" to json("source" to "draft", "legs" to routeIds(draft.form).distinct().map { json("route_id" to it) }),
            "pricing_issues" to emptyList<Any>())
    }

    /** What keeps a form from being an event: its address, routes and terms. */
    private fun issues(state: ServerState, organization: Organization, form: Map<String, String>, routeIds: List<String>): List<String> {
        val slug = form["slug"].orEmpty()
        val issues = mutableListOf<String>()
        if (!SLUG.matches(slug)) issues += "Adresa smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky."
        if (state.events.values.any { it.organizationId == organization.id && it.slug == slug }) issues += "Akce s touto adresou už existuje."
        val termRouteIds = keptRows(form).flatMap { termRouteIds(form, it) }
        if ((routeIds + termRouteIds).none { state.routes[it]?.organizationId == organization.id }) issues += "Vyberte alespoň jednu trasu akce."
        val terms = terms(form)
        if (terms == null) issues += "Termín potřebuje začátek a konec RRRR-MM-DDTHH:MM, konec po začátku."
        else if (terms.isEmpty()) issues += "Doplňte alespoň jeden termín."
        if (appliedPricing(form) != null && reviewedPricing(state, organization, form) == null) {
            issues += "Ceník se od kontroly změnil. Zkontrolujte jej a potvrďte jeho použití."
        }
        return issues
    }

    /** The event of a complete form; its id. */
    private fun create(state: ServerState, organization: Organization, form: Map<String, String>): String {
        val terms = terms(form)!!
        val id = UUID.randomUUID().toString()
        val event = ManagedEvent(
            id = id, organizationId = organization.id, title = form["title"].orEmpty(), slug = form["slug"].orEmpty(), summary = form["summary"].orEmpty(),
            description = form["description"].orEmpty(), startsAt = terms.values.minOf { it.first }, endsAt = terms.values.maxOf { it.second },
            status = "draft", isPublished = false, reservationsEnabled = false, contactEmail = form["contact_email"].orEmpty(),
            contactPhone = form["contact_phone"].orEmpty(), updatedAt = state.now(),
        )
        listOf("experience_program", "practical_info", "marketing_sms_text", "publish_from", "publish_until")
            .forEach { event.edits.addProperty(it, form[it].orEmpty()) }
        event.edits.addProperty("show_in_past_events", form["show_in_past_events"] == "true")
        state.events[id] = event
        // One ride a term, on the term's own first route, else the form's first route (a term's own when the form has none).
        fun routeOf(ids: List<String>) = ids.firstNotNullOfOrNull { state.routes[it]?.takeIf { r -> r.organizationId == organization.id } }
        val route = routeOf(routeIds(form)) ?: routeOf(terms.keys.flatMap { termRouteIds(form, it) })
        terms.forEach { (row, term) ->
            val (start, end) = term
            val ride = Ride((state.rides.keys.maxOrNull() ?: 0) + 1, organization.id, id, event.title, start, end, start, end,
                (routeOf(termRouteIds(form, row)) ?: route)?.name, null, emptyList(), mutableListOf())
            state.rides[ride.id] = ride
        }
        // The reviewed pricing gives the event its fares and ticket types, with the add-ons and categories prepared in it.
        reviewedPricing(state, organization, form)?.let { body ->
            val pending = appliedPricing(form)?.obj("pending") ?: JsonObject()
            pending.arr("services").forEach { EventFares.createService(body, it.asJsonObject) }
            pending.arr("categories").forEach { EventFares.createCategory(body, it.asJsonObject) }
            EventFares.applyWizardPricing(state, id, body, route?.distanceM ?: 0)
        }
        return id
    }

    /** The terms' formset (CreationFormGroupDto): rows of start and end (date and time), each with its mark for removal (`DELETE`). */
    private fun formset(): JsonObject {
        fun field(name: String, label: String, type: String = "datetime-local") = json("name" to "$TERMS-__prefix__-$name", "label" to label,
            "type" to type, "help" to "", "required" to (type != "checkbox"), "disabled" to false, "choices" to emptyList<Any>(),
            "errors" to emptyList<Any>(), "present" to true, "original_name" to name)
        val empty = json("prefix" to "$TERMS-__prefix__", "label" to "Termín", "errors" to emptyList<Any>(), "groups" to emptyList<Any>(),
            "fields" to listOf(field("starts_at", "Začátek (RRRR-MM-DDTHH:MM)"), field("ends_at", "Konec (RRRR-MM-DDTHH:MM)"),
                field("DELETE", "Odebrat termín", "checkbox")))
        return json("prefix" to TERMS, "label" to "Termíny", "max_rows" to 10, "management" to emptyList<Any>(),
            "rows" to emptyList<Any>(), "empty" to empty, "empty_values" to emptyMap<String, Any>(), "errors" to emptyList<Any>())
    }

    /** The formset's rows that are not marked for removal (their `DELETE` "on" or "true"). */
    private fun keptRows(form: Map<String, String>): List<Int> =
        (0 until (form["$TERMS-TOTAL_FORMS"]?.toIntOrNull() ?: 0)).filter { form["$TERMS-$it-DELETE"] !in setOf("on", "true") }

    /**
     * The kept terms' start and end by their formset's row; null when a row's start and end are no dates and times, the start
     * before the end.
     */
    private fun terms(form: Map<String, String>): Map<Int, Pair<java.time.Instant, java.time.Instant>>? {
        return keptRows(form).associateWith { row ->
            fun value(name: String) = form["$TERMS-$row-$name"].orEmpty()
            try {
                val start = LocalDateTime.parse(value("starts_at")).atZone(ZONE).toInstant()
                val end = LocalDateTime.parse(value("ends_at")).atZone(ZONE).toInstant()
                if (!end.isAfter(start)) return null
                start to end
            } catch (e: DateTimeParseException) {
                return null
            }
        }
    }
}
