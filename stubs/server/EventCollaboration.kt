// Stand-in for the app's server: an event's collaboration with partner organisers.
package server

import com.google.gson.JsonObject

/**
 * `events/{e}/collaboration/`: the coordination dashboard of a managed event (GET; EventCollaborationDashboardDto)
 * and its map colour (PATCH {expected_version, color}); its organisers (POST a registered club or a guest,
 * DELETE …/organizers/{relation}/, PATCH …/organizers/{organizer}/ a partner's publication), tasks (POST,
 * PATCH …/tasks/{t}/ the status), change proposals (POST, PATCH …/proposals/{p}/ accepted or rejected) and
 * messages (POST). The event's own managers and dispatchers lead it (every right); the managers and
 * dispatchers of a partner club take part (their tasks, proposals, messages, publication). Each change
 * names the collaboration version it was made on (a task or proposal its own version) and is refused
 * with 409 when the collaboration has changed since; the collaboration's version then goes up.
 * Kept as the data file's "event_collaborations" entries (by event id).
 */
internal object EventCollaboration {
    private val STAFF = setOf(Roles.MANAGER, Roles.DISPATCHER)
    private val TASK_STATES = mapOf("open" to "Otevřený", "in_progress" to "Rozpracováno", "done" to "Hotovo")
    private val PROPOSAL_STATES = mapOf("pending" to "Čeká na posouzení", "accepted" to "Přijato", "rejected" to "Zamítnuto")
    private val AREAS = mapOf("other" to "Ostatní", "program" to "Program", "rides" to "Jízdy", "texts" to "Texty")

    private class Found(val event: ManagedEvent, val data: JsonObject, val lead: Boolean, val ownOrganizer: String?)

    private fun collaboration(state: ServerState, event: ManagedEvent): JsonObject =
        state.eventCollaborations.getOrPut(event.id) { json("version" to 1, "color" to "#667085") }

    private fun organizers(data: JsonObject) = data.arr("organizers").also { data.add("organizers", it) }
    private fun list(data: JsonObject, key: String) = data.arr(key).also { data.add(key, it) }

    private fun find(state: ServerState, call: Call): Found {
        val event = state.events[call.param("eventId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val data = collaboration(state, event)
        val lead = call.account.isAdmin || call.account.rolesIn(event.organizationId).any { it in STAFF }
        val own = organizers(data).map { it.asJsonObject }.firstOrNull { o ->
            o.str("kind") == "organization" && call.account.rolesIn(o.str("organization_id").orEmpty()).any { it in STAFF }
        }?.str("id")
        if (!lead && own == null) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return Found(event, data, lead, own)
    }

    private fun requireLead(found: Found) {
        if (!found.lead) fail(detail(403, "Tuto změnu smí udělat jen vedoucí pořadatel.", "permission_denied"))
    }

    /** Refuses a change made on another version than [current]. */
    private fun checkVersion(call: Call, current: Int) {
        if (call.body.int("expected_version") != current) {
            fail(detail(409, "Koordinace se mezitím změnila. Načtěte ji znovu.", "version_conflict"))
        }
    }

    private fun bump(state: ServerState, found: Found): Int {
        val next = (found.data.int("version") ?: 1) + 1
        found.data.addProperty("version", next)
        found.event.updatedAt = state.now()
        return next
    }

    private fun catalogOrganization(state: ServerState, id: String, name: String?): JsonObject {
        val organization = state.organizations[id]
        return json("id" to id, "name" to (organization?.name ?: name.orEmpty()), "slug" to (organization?.slug ?: id), "logo_url" to "")
    }

    private fun taskJson(task: JsonObject, found: Found): JsonObject = task.deepCopy().apply {
        addProperty("category_label", AREAS[task.str("category")] ?: "Ostatní")
        addProperty("status_label", TASK_STATES[task.str("status")].orEmpty())
        addProperty("can_update_status", found.lead || (found.ownOrganizer != null && task.str("organizer_id") == found.ownOrganizer))
    }

    private fun proposalJson(proposal: JsonObject): JsonObject = proposal.deepCopy().apply {
        addProperty("target_area_label", AREAS[proposal.str("target_area")] ?: "Ostatní")
        addProperty("status_label", PROPOSAL_STATES[proposal.str("status")].orEmpty())
    }

    fun dashboard(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        val event = found.event
        val owner = state.organizations[event.organizationId]
        val partners = organizers(found.data).map { it.asJsonObject }
        val tasks = list(found.data, "tasks").map { it.asJsonObject }
        val leadOrganizer = json("id" to "lead-${event.id}", "kind" to "organization", "name" to owner?.name.orEmpty(),
            "slug" to owner?.slug.orEmpty(), "logo_url" to "", "color" to found.data.str("color"), "is_lead" to true)
        return ok(json(
            "event" to json("id" to event.id, "title" to event.title, "organization" to catalogOrganization(state, event.organizationId, owner?.name),
                "collaboration_version" to found.data.int("version"), "is_published" to event.isPublished),
            "access" to json("role" to if (found.lead) "lead" else "partner", "can_manage_organizers" to found.lead,
                "can_manage_all_tasks" to found.lead, "can_review_proposals" to found.lead, "can_access_private_sales" to found.lead),
            "map_branding" to json("color" to found.data.str("color"), "shared" to partners.isNotEmpty(), "can_manage" to found.lead),
            "partner_publications" to partners.filter { it.str("kind") == "organization" }.map {
                json("organizer_id" to it.str("id"), "organization_id" to it.str("organization_id"), "organization_name" to it.str("name"),
                    "published" to (it.bool("published") ?: false), "can_manage" to (found.lead || it.str("id") == found.ownOrganizer))
            },
            "organizers" to listOf(leadOrganizer) + partners.map { it.deepCopy().apply { addProperty("relation_id", it.str("id")) } },
            "organizer_organization_choices" to found.data.arr("partner_choices").map { it.asJsonObject }
                .filter { choice -> partners.none { it.str("organization_id") == choice.str("id") } },
            "preflight_issues" to tasks.filter { it.bool("blocks_publication") == true && it.str("status") != "done" }
                .map { "Úkol „${it.str("title")}“ brání zveřejnění." },
            "tasks" to tasks.map { taskJson(it, found) },
            "proposals" to list(found.data, "proposals").map { proposalJson(it.asJsonObject) },
            "messages" to list(found.data, "messages"),
            "web_url" to "${M131Server.APP_LINK}akce/${event.slug}/",
        ))
    }

    fun updateColor(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        requireLead(found)
        checkVersion(call, found.data.int("version") ?: 1)
        val color = call.body.str("color")?.trim().orEmpty()
        if (!Regex("#[0-9A-Fa-f]{6}").matches(color)) fail(fieldError("color", "Zadejte barvu ve tvaru #RRGGBB."))
        found.data.addProperty("color", color)
        return ok(json("id" to found.event.id, "current_version" to bump(state, found), "status" to "updated"))
    }

    fun addOrganizer(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        requireLead(found)
        checkVersion(call, found.data.int("version") ?: 1)
        val body = call.body
        val partners = organizers(found.data)
        val id = "org-${found.event.id.take(8)}-${partners.size() + 1}-${found.data.int("version")}"
        val organizer = when (body.str("kind")) {
            "organization" -> {
                val choice = found.data.arr("partner_choices").map { it.asJsonObject }.firstOrNull { it.str("id") == body.str("organization_id") }
                    ?: fail(fieldError("organization_id", "Vyberte spolek."))
                if (partners.any { it.asJsonObject.str("organization_id") == choice.str("id") }) fail(fieldError("organization_id", "Spolek už akci pořádá."))
                json("id" to id, "kind" to "organization", "organization_id" to choice.str("id"), "name" to choice.str("name"),
                    "slug" to choice.str("slug"), "logo_url" to choice.str("logo_url").orEmpty(), "color" to body.str("color"), "published" to false)
            }
            "guest" -> {
                val name = body.str("name")?.trim().orEmpty().ifEmpty { fail(fieldError("name", "Zadejte jméno hosta.")) }
                json("id" to id, "kind" to "guest", "name" to name, "description" to body.str("description").orEmpty(),
                    "website" to body.str("website").orEmpty(), "logo_url" to "", "color" to body.str("color"))
            }
            else -> fail(fieldError("kind", "Neznámý druh pořadatele."))
        }
        partners.add(organizer)
        val access = if (organizer.str("kind") == "guest") "${M131Server.APP_LINK}host/${state.newToken().take(12)}/" else ""
        return created(json("id" to id, "current_version" to bump(state, found), "host_access_url" to access, "status" to "active"))
    }

    fun removeOrganizer(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        requireLead(found)
        checkVersion(call, found.data.int("version") ?: 1)
        val id = call.param("organizerId")
        if (!organizers(found.data).removeAll { it.asJsonObject.str("id") == id }) fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(json("id" to id, "current_version" to bump(state, found), "status" to "removed"))
    }

    fun updatePublication(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        val id = call.param("organizerId")
        val organizer = organizers(found.data).map { it.asJsonObject }.firstOrNull { it.str("id") == id && it.str("kind") == "organization" }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (!found.lead && found.ownOrganizer != id) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        checkVersion(call, found.data.int("version") ?: 1)
        organizer.addProperty("published", call.body.bool("published") ?: false)
        return ok(json("id" to id, "current_version" to bump(state, found), "status" to "updated"))
    }

    fun createTask(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        checkVersion(call, found.data.int("version") ?: 1)
        val body = call.body
        val title = body.str("title")?.trim().orEmpty().ifEmpty { fail(fieldError("title", "Zadejte název úkolu.")) }
        val tasks = list(found.data, "tasks")
        val task = json("id" to "task-${found.event.id.take(8)}-${tasks.size() + 1}", "organizer_id" to (body.str("organizer_id")?.ifBlank { null } ?: found.ownOrganizer),
            "assignee_id" to null, "category" to (body.str("category")?.takeIf { it in AREAS } ?: "other"), "title" to title,
            "description" to body.str("description").orEmpty(), "due_at" to null,
            "blocks_publication" to (found.lead && body.bool("blocks_publication") == true), "status" to "open",
            "version" to 1, "updated_at" to state.now().toString())
        tasks.add(task)
        bump(state, found)
        return created(taskJson(task, found))
    }

    fun updateTask(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        val task = list(found.data, "tasks").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("taskId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (taskJson(task, found).bool("can_update_status") != true) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        checkVersion(call, task.int("version") ?: 1)
        val status = call.body.str("status")?.takeIf { it in TASK_STATES } ?: fail(fieldError("status", "Neznámý stav úkolu."))
        task.addProperty("status", status)
        task.addProperty("version", (task.int("version") ?: 1) + 1)
        task.addProperty("updated_at", state.now().toString())
        bump(state, found)
        return ok(taskJson(task, found))
    }

    fun createProposal(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        val version = found.data.int("version") ?: 1
        checkVersion(call, version)
        val body = call.body
        val text = body.str("description")?.trim().orEmpty().ifEmpty { fail(fieldError("description", "Popište navrhovanou změnu.")) }
        val proposals = list(found.data, "proposals")
        val now = state.now().toString()
        val proposal = json("id" to "proposal-${found.event.id.take(8)}-${proposals.size() + 1}",
            "organizer_id" to (body.str("organizer_id")?.ifBlank { null } ?: found.ownOrganizer ?: "lead-${found.event.id}"),
            "author_id" to call.account.id, "target_area" to (body.str("target_area")?.takeIf { it in AREAS } ?: "other"),
            "description" to text, "base_event_version" to version, "status" to "pending", "version" to 1,
            "created_at" to now, "updated_at" to now)
        proposals.add(proposal)
        bump(state, found)
        return created(proposalJson(proposal))
    }

    /** A pending proposal is accepted or rejected once, by the lead, on the version it was read in. */
    fun reviewProposal(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        requireLead(found)
        val proposal = list(found.data, "proposals").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("proposalId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        checkVersion(call, proposal.int("version") ?: 1)
        if (proposal.str("status") != "pending") fail(detail(400, "Návrh už byl posouzen.", "already_reviewed"))
        val status = call.body.str("status")?.takeIf { it == "accepted" || it == "rejected" } ?: fail(fieldError("status", "Návrh lze jen přijmout, nebo zamítnout."))
        proposal.addProperty("status", status)
        proposal.addProperty("version", (proposal.int("version") ?: 1) + 1)
        proposal.addProperty("updated_at", state.now().toString())
        bump(state, found)
        return ok(proposalJson(proposal))
    }

    fun sendMessage(state: ServerState, call: Call): Reply {
        val found = find(state, call)
        val text = call.body.str("body")?.trim().orEmpty().ifEmpty { fail(fieldError("body", "Napište zprávu.")) }
        val messages = list(found.data, "messages")
        val club = organizers(found.data).map { it.asJsonObject }.firstOrNull { it.str("id") == found.ownOrganizer }
        val organization = if (found.lead) catalogOrganization(state, found.event.organizationId, null)
            else club?.let { catalogOrganization(state, it.str("organization_id").orEmpty(), it.str("name")) }
        val message = json("id" to "msg-${found.event.id.take(8)}-${messages.size() + 1}", "author_id" to call.account.id,
            "author_name" to call.account.displayName, "author_organization" to organization, "body" to text, "created_at" to state.now().toString())
        messages.add(message)
        return created(message)
    }
}
