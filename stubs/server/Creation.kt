// Stand-in for the app's server: the creation builder's drafts and generation tasks of an organisation.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The `organizations/{o}/creation/drafts/` endpoints (CreationDraftDto, pages of CreationPageDto):
 * a kept draft (state.creationDrafts, by id) holds its organisation, revision, title, payload,
 * source task and update time. Only the organisation's managers and dispatchers (and the admin) get here.
 *
 * A generation task (state.creationTasks) holds the prompt; "generate" computes its proposal from the
 * prompt itself (no model: the first sentence is the event's title, a date d. m. yyyy in it its day,
 * else a day 30 days ahead), "finalize" turns the proposal into a draft whose bundle holds its event
 * node and ticket issuance node (CreationIssuance), and applying the event node (its editor) creates the
 * event in the organisation's events.
 */
internal object Creation {
    private const val PAGE_SIZE = 20

    /** From the data file: `updated_minutes_ago` becomes an update time from [now]. */
    fun load(draft: JsonObject, state: ServerState, now: Instant) {
        draft.long("updated_minutes_ago")?.let { draft.addProperty("updated_at", state.format(now.minus(it, ChronoUnit.MINUTES))) }
        draft.remove("updated_minutes_ago")
    }

    fun draftJson(draft: JsonObject) = json(
        "id" to draft.str("id"),
        "organization_id" to draft.str("organization"),
        "revision" to (draft.long("revision") ?: 1L),
        "title" to draft.str("title").orEmpty(),
        "payload" to (draft.get("payload")?.takeIf { it.isJsonObject } ?: JsonObject()),
        "source_task_id" to draft.str("source_task"),
        "updated_at" to draft.str("updated_at"),
    )

    /** The organisation's drafts, the last updated first, [PAGE_SIZE] a page (`page` from 1; else 400, past the end 404). */
    fun drafts(state: ServerState, call: Call, organization: Organization): Reply {
        val page = call.query("page")?.let { it.toIntOrNull() ?: fail(fieldError("page", "Neplatná stránka.")) } ?: 1
        if (page < 1) fail(fieldError("page", "Neplatná stránka."))
        val all = state.creationDrafts.values.filter { it.str("organization") == organization.id }.sortedByDescending { java.time.OffsetDateTime.parse(it.str("updated_at")) }
        val shown = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        if (page > 1 && shown.isEmpty()) fail(detail(404, "Neplatná stránka.", "not_found"))
        val next = if (page * PAGE_SIZE < all.size) "${call.path}?page=${page + 1}" else null
        return ok(json("count" to all.size, "next" to next, "results" to shown.map(::draftJson)))
    }

    /** The draft of the call (404 for another organisation's). */
    fun draftOf(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.creationDrafts[call.param("draftId")]?.takeIf { it.str("organization") == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** A change of [draft]: its next revision, updated now. */
    fun nextRevision(state: ServerState, draft: JsonObject) {
        draft.addProperty("revision", draft.long("revision")!! + 1)
        draft.addProperty("updated_at", state.format(state.now()))
    }

    /** One draft of the organisation (404 for another organisation's). */
    fun draft(state: ServerState, call: Call, organization: Organization): Reply = ok(draftJson(draftOf(state, call, organization)))

    private val dateInPrompt = Regex("""(\d{1,2})\.\s*(\d{1,2})\.\s*(\d{4})""")

    fun capabilities(organization: Organization) = ok(json(
        "organization_id" to organization.id,
        "creation_tools_enabled" to true,
        "creation_codex_enabled" to false,
        "creative_studio_ai_enabled" to false,
        "can_generate_content" to true,
        "catalogue_kinds" to json("event" to "Akce"),
        "entry_presets" to listOf(json("key" to "event", "label" to "Nová akce", "prompt" to "Jízda historickým vlakem")),
    ))

    private fun taskJson(task: JsonObject) = json(
        "id" to task.str("id"),
        "prompt" to task.str("prompt"),
        "created_at" to task.str("created_at"),
        "status" to task.str("status"),
        "generation_attempts" to (task.long("generation_attempts") ?: 0L),
        "generation_issues" to task.arr("issues"),
        "failure_code" to "",
        "generated_draft_id" to task.str("draft"),
        "preview" to CreationTaskExport.preview(task),
    ).apply { task.obj("proposal")?.let { add("proposal", it) } }

    fun taskOf(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.creationTasks[call.param("taskId")]?.takeIf { it.str("organization") == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** The organisation's tasks, the newest first, [PAGE_SIZE] a page. */
    fun tasks(state: ServerState, call: Call, organization: Organization): Reply {
        val page = call.query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: fail(fieldError("page", "Neplatná stránka."))
        val all = state.creationTasks.values.filter { it.str("organization") == organization.id }.reversed()
        val next = if (page * PAGE_SIZE < all.size) "${call.path}?page=${page + 1}" else null
        return ok(json("count" to all.size, "next" to next, "results" to all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::taskJson)))
    }

    fun task(state: ServerState, call: Call, organization: Organization) = ok(taskJson(taskOf(state, call, organization)))

    /** A new prepared task; the same client_token again answers the task it made (200), not a second one. */
    fun createTask(state: ServerState, call: Call, organization: Organization): Reply {
        val token = call.requireString("client_token")
        val prompt = call.requireString("prompt").trim()
        state.creationTasks.values.firstOrNull { it.str("organization") == organization.id && it.str("client_token") == token }
            ?.let { return ok(taskJson(it)) }
        val task = json(
            "id" to UUID.randomUUID().toString(), "organization" to organization.id, "client_token" to token, "prompt" to prompt,
            "selections" to call.body.arr("selections"), "created_at" to state.format(state.now()), "status" to "prepared",
        )
        state.creationTasks[task.str("id")!!] = task
        return created(taskJson(task))
    }

    /** generate (prepared or rejected), reject (ready) and finalize (ready, or accepted again: the same draft, duplicate). */
    fun taskAction(state: ServerState, call: Call, organization: Organization): Reply {
        val task = taskOf(state, call, organization)
        val status = task.str("status")
        return when (call.param("action")) {
            "generate" -> {
                if (status != "prepared" && status != "rejected") fail(detail(400, "Úlohu v tomto stavu nelze generovat.", "invalid_state"))
                generate(state, task)
                ok(taskJson(task))
            }
            "reject" -> {
                if (status != "ready") fail(detail(400, "Není co odmítnout.", "invalid_state"))
                task.remove("proposal")
                task.addProperty("status", "rejected")
                ok(taskJson(task))
            }
            "finalize" -> {
                task.str("draft")?.let { return ok(json("draft" to draftJson(state.creationDrafts.getValue(it)), "duplicate" to true)) }
                if (status != "ready") fail(detail(400, "Úloha ještě nebyla vygenerována.", "invalid_state"))
                val proposal = task.obj("proposal")!!
                val draft = json(
                    "id" to UUID.randomUUID().toString(), "organization" to organization.id, "revision" to 1, "title" to proposal.str("title"),
                    "payload" to json("bundle" to json("nodes" to proposal.arr("nodes").deepCopy())), "source_task" to task.str("id"),
                    "updated_at" to state.format(state.now()),
                )
                state.creationDrafts[draft.str("id")!!] = draft
                task.addProperty("draft", draft.str("id"))
                task.addProperty("status", "accepted")
                created(json("draft" to draftJson(draft), "duplicate" to false))
            }
            else -> fail(detail(404, "Nenalezeno.", "not_found"))
        }
    }

    private val countsInPrompt = listOf("Dospělý" to Regex("""(\d+)\s+dospěl""", RegexOption.IGNORE_CASE), "Dítě" to Regex("""(\d+)\s+d[ěí]t""", RegexOption.IGNORE_CASE))

    /**
     * The proposal computed from the prompt: an event node (title, summary, start and end) and its ticket issuance
     * (the counts "<n> dospělých", "<n> dětí" of the prompt, else 2 adults and 1 child).
     */
    private fun generate(state: ServerState, task: JsonObject) {
        val prompt = task.str("prompt")!!
        val title = prompt.split('.', '\n', ',').first { it.isNotBlank() }.trim().take(80)
        val issues = JsonArray()
        val day = dateInPrompt.find(prompt)?.destructured?.let { (d, m, y) -> runCatching { LocalDate.of(y.toInt(), m.toInt(), d.toInt()) }.getOrNull() }
            ?: LocalDate.ofInstant(state.now(), state.zone).plusDays(30).also {
                issues.add(json("path" to "nodes[0].starts_at", "message" to "Zadání neuvádí datum, navržen den za 30 dní.", "code" to "date_guessed"))
            }
        val node = json(
            "id" to "akce-1", "kind" to "event", "title" to title, "summary" to prompt,
            "starts_at" to state.format(day.atTime(9, 0).atZone(state.zone).toInstant()),
            "ends_at" to state.format(day.atTime(17, 0).atZone(state.zone).toInstant()),
        )
        val counts = countsInPrompt.mapNotNull { (name, count) -> count.find(prompt)?.let { name to it.groupValues[1].toInt() } }.toMap()
            .ifEmpty {
                issues.add(json("path" to "nodes[1].quantities", "message" to "Zadání neuvádí počty jízdenek, navrženy 2 dospělé a 1 dětská.", "code" to "quantity_guessed"))
                mapOf("Dospělý" to 2, "Dítě" to 1)
            }
        val issuance = json("id" to "vydani-1", "kind" to "ticket_issuance", "title" to "Jízdenky: $title", "event_node" to "akce-1", "quantities" to counts)
        task.add("proposal", json("title" to title, "nodes" to listOf(node, issuance)))
        task.add("issues", issues)
        task.addProperty("status", "ready")
        task.addProperty("generation_attempts", (task.long("generation_attempts") ?: 0L) + 1)
    }

    private val eventFields = listOf("title" to "Název", "summary" to "Shrnutí", "starts_at" to "Začátek", "ends_at" to "Konec")

    /** The draft of the call and its node of [kind] (404 for another organisation's draft or an unknown node). */
    fun eventNodeOf(state: ServerState, call: Call, organization: Organization, kind: String = "event"): Pair<JsonObject, JsonObject> {
        val draft = draftOf(state, call, organization)
        val node = draft.obj("payload")?.obj("bundle")?.arr("nodes")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("id") == call.param("nodeId") && it.str("kind") == kind }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return draft to node
    }

    private fun eventValues(state: ServerState, event: ManagedEvent?): Map<String, String> = if (event == null) emptyMap() else mapOf(
        "title" to event.title, "summary" to event.summary, "starts_at" to state.format(event.startsAt)!!, "ends_at" to state.format(event.endsAt)!!,
    )

    fun fingerprint(draft: JsonObject, node: JsonObject): String =
        MessageDigest.getInstance("SHA-256").digest("${draft.long("revision")}:$node".toByteArray()).joinToString("") { "%02x".format(it) }.take(16)

    /** 409 unless the call still names the draft's revision and the node's fingerprint; [what] is the page to load again. */
    fun requireCurrent(call: Call, draft: JsonObject, node: JsonObject, what: String) {
        if (call.body.long("expected_revision") != draft.long("revision") || call.body.str("fingerprint") != fingerprint(draft, node)) {
            fail(detail(409, "Koncept se mezitím změnil. Načtěte $what znovu.", "conflict"))
        }
    }

    /** What applying the event node would change in its event (none yet: every field new). */
    fun eventPreview(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = eventNodeOf(state, call, organization)
        val current = eventValues(state, node.str("event")?.let(state.events::get))
        val changes = eventFields.map { (field, label) ->
            json("field" to field, "label" to label, "before" to current[field].orEmpty(), "proposed" to node.str(field).orEmpty(), "current" to current[field].orEmpty(), "conflict" to false)
        }
        val completed = changes.all { it.str("before") == it.str("proposed") }
        return ok(json(
            "bundle_revision" to draft.long("revision"), "node_id" to node.str("id"), "draft_id" to draft.str("id"),
            "display_changes" to changes.filter { it.str("before") != it.str("proposed") }, "pending" to JsonArray(),
            "fingerprint" to fingerprint(draft, node), "can_apply" to !completed, "completed" to completed, "target_event_id" to node.str("event"),
        ))
    }

    /** The event node as the builder's event form: its fields with their values, saved or not, and its two actions. */
    private fun eventForm(draft: JsonObject, node: JsonObject, saved: Boolean, issues: List<String> = emptyList()) = json(
        "schema" to "M131CreationEventFormV1", "draft_id" to draft.str("id"), "draft_revision" to draft.long("revision").toString(),
        "form" to json("prefix" to "", "label" to "Akce", "errors" to issues, "groups" to JsonArray(), "fields" to eventFields.map { (field, label) ->
            json("name" to field, "label" to label, "type" to "text", "help" to "", "required" to true, "disabled" to false, "choices" to JsonArray(),
                "errors" to JsonArray(), "present" to false, "original_name" to field)
        } + CreationEventImages.field(node)),
        "groups" to JsonArray(), "values" to eventFields.associate { (field, _) -> field to listOf(node.str(field).orEmpty()) },
        "has_errors" to issues.isNotEmpty(), "first_error_step" to 0, "saved" to saved, "completed" to (node.str("event") != null && saved && issues.isEmpty() && node.bool("published") == true),
        "event_id" to node.str("event"), "read_only_reason" to null,
        "actions" to listOf(json("id" to "save_draft", "label" to "Uložit koncept", "confirmation" to false), json("id" to "create_event", "label" to "Vytvořit akci", "confirmation" to true)),
    )

    /** `GET …/events/{n}/form/`: the event node's form. */
    fun eventNodeForm(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = eventNodeOf(state, call, organization)
        return ok(eventForm(draft, node, saved = true))
    }

    /**
     * `POST …/events/{n}/form/` (multipart, managers): the form's values saved into the node (the draft's
     * revision, else 409 with the form); `create_event`, confirmed and with every field valid, also makes
     * the event it describes (else 400 with the form and its issues).
     */
    fun saveEventNodeForm(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = eventNodeOf(state, call, organization)
        val form = call.form.mapValues { it.value.trim() }
        if (form["revision"] != draft.long("revision").toString()) return Reply(409, eventForm(draft, node, saved = false))
        eventFields.forEach { (field, _) -> form[field]?.let { node.addProperty(field, it) } }
        CreationEventImages.keep(call, node)
        nextRevision(state, draft)
        if (form["action"] != "create_event") return ok(eventForm(draft, node, saved = true))
        val issues = eventFields.filter { (field, _) -> node.str(field).isNullOrBlank() }.map { (_, label) -> "Vyplňte pole $label." } +
            listOf("starts_at", "ends_at").filter { runCatching { OffsetDateTime.parse(node.str(it)) }.isFailure }.map { "Čas $it není ve tvaru ISO 8601." }
        if (form["confirmed"] != "1" || issues.isNotEmpty()) return Reply(400, eventForm(draft, node, saved = false, issues.ifEmpty { listOf("Vytvoření akce je třeba potvrdit.") }))
        makeEvent(state, organization, draft, node)
        node.addProperty("published", true)
        return ok(eventForm(draft, node, saved = true))
    }

    /**
     * Applies the event node (managers): creates the event it describes, or brings the one it made
     * up to it. The draft's revision and the preview's fingerprint must still hold (else 409).
     */
    fun applyEvent(state: ServerState, call: Call, organization: Organization): Reply {
        val (draft, node) = eventNodeOf(state, call, organization)
        requireCurrent(call, draft, node, "náhled")
        val unchanged = makeEvent(state, organization, draft, node)
        return ok(json("draft_id" to draft.str("id"), "draft_revision" to draft.long("revision").toString(), "unchanged" to unchanged, "pending" to JsonArray()))
    }

    /** Creates the event the node describes, or brings the one it made up to it; whether nothing changed. */
    private fun makeEvent(state: ServerState, organization: Organization, draft: JsonObject, node: JsonObject): Boolean {
        val previous = node.str("event")?.let(state.events::get)
        val proposed = eventFields.associate { (field, _) -> field to node.str(field).orEmpty() }
        val unchanged = previous != null && eventValues(state, previous) == proposed
        if (!unchanged) {
            val id = previous?.id ?: UUID.randomUUID().toString()
            state.events[id] = ManagedEvent(
                id = id, organizationId = organization.id, title = proposed.getValue("title"), slug = previous?.slug ?: id,
                summary = proposed.getValue("summary"), description = previous?.description ?: "",
                startsAt = OffsetDateTime.parse(proposed.getValue("starts_at")).toInstant(), endsAt = OffsetDateTime.parse(proposed.getValue("ends_at")).toInstant(),
                status = previous?.status ?: "draft", isPublished = previous?.isPublished ?: false,
                reservationsEnabled = previous?.reservationsEnabled ?: false, contactEmail = previous?.contactEmail ?: "",
                contactPhone = previous?.contactPhone ?: "", updatedAt = state.now(), publicInfo = previous?.publicInfo ?: JsonObject(),
            )
            node.addProperty("event", id)
            nextRevision(state, draft)
        }
        return unchanged
    }
}
