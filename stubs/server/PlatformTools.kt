// Stand-in for the app's server: the superuser's platform tools (error log detail and deletion, OPL triage), computed from the kept records.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The system tool endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformTools {
    private val STATUSES = linkedMapOf("new" to "Nový", "in_progress" to "Řeší se", "testing" to "Testuje se",
        "on_hold" to "Pozastaveno", "done" to "Hotovo", "cancelled" to "Zrušeno", "rejected" to "Zamítnuto")
    private val CLOSED = setOf("done", "cancelled", "rejected")
    private val PRIORITIES = linkedMapOf("low" to "Nízká", "normal" to "Běžná", "high" to "Vysoká", "critical" to "Kritická")
    private val CATEGORIES = linkedMapOf("bug" to "Chyba", "feature" to "Návrh", "question" to "Dotaz",
        "change" to "Žádost o změnu", "improvement" to "Vylepšení", "other" to "Ostatní")

    private fun user(state: ServerState, id: Long?): JsonObject? = state.accounts[id]?.let {
        json("id" to it.id, "name" to it.displayName, "username" to (it.username ?: it.email), "email" to it.email)
    }

    private fun error(state: ServerState, id: String): JsonObject =
        state.systemErrors.firstOrNull { it.get("id")?.asString == id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun idOf(e: JsonObject, key: String): Long? = e.get(key)?.takeIf { !it.isJsonNull }?.asLong

    /** SystemErrorDetailResponseDto; the first look of an admin marks an unread error read by them. */
    fun systemError(state: ServerState, call: Call): Reply {
        val e = error(state, call.param("errorId"))
        if (e.get("seen_at")?.isJsonNull != false) {
            e.addProperty("seen_at", state.now().toString())
            e.addProperty("seen_by", call.account.id)
        }
        val row = e.deepCopy().apply {
            add("user", toJson(user(state, idOf(e, "user"))))
            add("seen_by", toJson(user(state, idOf(e, "seen_by"))))
            if (!has("traceback")) addProperty("traceback", "")
            if (!has("context_json")) addProperty("context_json", "{}")
        }
        return ok(json("error" to row))
    }

    /** SystemErrorDeleteResponseDto for one error. */
    fun deleteSystemError(state: ServerState, call: Call): Reply {
        state.systemErrors.remove(error(state, call.param("errorId")))
        return ok(json("message" to "Chyba byla smazána.", "deleted_count" to 1))
    }

    private fun entry(state: ServerState, id: String): JsonObject =
        state.oplRequests.firstOrNull { it.get("id")?.asString == id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun choices(map: Map<String, String>) = map.map { (value, label) -> json("value" to value, "label" to label) }
    private fun options() = json("statuses" to choices(STATUSES), "categories" to choices(CATEGORIES), "priorities" to choices(PRIORITIES))
    private fun assignees(state: ServerState) = state.accounts.values.filter { it.isAdmin }.map { user(state, it.id) }

    /** OplAdminListItemDto fields, and with [full] the OplAdminEntryDto ones. */
    private fun entryJson(state: ServerState, r: JsonObject, full: Boolean): JsonObject {
        fun text(key: String) = r.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val status = text("status")
        val out = json(
            "id" to text("id"), "title" to text("title"),
            "category" to text("category"), "category_label" to (CATEGORIES[text("category")] ?: text("category")),
            "priority" to text("priority"), "priority_label" to (PRIORITIES[text("priority")] ?: text("priority")),
            "status" to status, "status_label" to (STATUSES[status] ?: status),
            "source" to text("source"),
            "submitted_by" to user(state, idOf(r, "account")),
            "assigned_to" to user(state, idOf(r, "assigned_to")),
            "organization" to r.get("organization"),
            "organization_name" to state.organizations[r.get("organization")?.takeIf { !it.isJsonNull }?.asString]?.name,
            "created_at" to text("created_at"), "updated_at" to text("updated_at"),
            "completed_at" to r.get("completed_at"), "is_closed" to (status in CLOSED),
        )
        val comments = r.getAsJsonArray("comments") ?: JsonArray()
        if (!full) return out.apply { addProperty("comment_count", comments.size()) }
        return out.apply {
            addProperty("description", text("description"))
            addProperty("source_label", if (text("source") == "app") "Aplikace" else "Web")
            addProperty("context_path", text("context_path"))
            addProperty("client_version", text("client_version"))
            addProperty("client_device", text("client_device"))
            addProperty("rejection_reason", text("rejection_reason"))
            addProperty("internal_notes", text("internal_notes"))
            add("admin_notified_at", r.get("admin_notified_at") ?: toJson(null))
            add("comments", comments.deepCopy())
            add("status_history", (r.getAsJsonArray("status_history") ?: JsonArray()).deepCopy())
        }
    }

    private fun detailJson(state: ServerState, r: JsonObject) =
        json("entry" to entryJson(state, r, true), "assignees" to assignees(state), "options" to options())

    /**
     * OplAdminListDto, 20 a page: `status` is the scope (open, closed, all) or one status;
     * `category`, `priority` and `q` (in the title or description) narrow it further.
     */
    fun oplEntries(state: ServerState, call: Call): Reply {
        val status = call.query("status")?.takeIf { it.isNotBlank() } ?: "all"
        val all = state.oplRequests
        fun str(r: JsonObject, key: String) = r.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val shown = all.filter { r ->
            val s = str(r, "status")
            when (status) { "open" -> s !in CLOSED; "closed" -> s in CLOSED; "all" -> true; else -> s == status } &&
                (call.query("category").isNullOrBlank() || str(r, "category") == call.query("category")) &&
                (call.query("priority").isNullOrBlank() || str(r, "priority") == call.query("priority")) &&
                (call.query("q").isNullOrBlank() || (str(r, "title") + " " + str(r, "description")).contains(call.query("q")!!, ignoreCase = true))
        }
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = maxOf(1, (shown.size + 19) / 20)
        return ok(json(
            "metrics" to json("total" to all.size, "open" to all.count { str(it, "status") !in CLOSED },
                "new" to all.count { str(it, "status") == "new" }, "critical" to all.count { str(it, "priority") == "critical" }),
            "count" to shown.size, "page" to page, "pages" to pages, "has_previous" to (page > 1), "has_next" to (page < pages),
            "results" to shown.drop((page - 1) * 20).take(20).map { entryJson(state, it, false) },
            "assignees" to assignees(state), "options" to options(),
        ))
    }

    fun oplEntry(state: ServerState, call: Call): Reply = ok(detailJson(state, entry(state, call.param("entryId"))))

    /** OplRequestDto, the user's view of [r]: its labels from its current values, without the author and internal notes. */
    fun requestJson(state: ServerState, r: JsonObject): JsonObject = entryJson(state, r, true).apply {
        listOf("submitted_by", "assigned_to", "source_label", "client_version", "client_device", "internal_notes", "admin_notified_at").forEach { remove(it) }
        add("comments", submitterComments(r))
    }

    /** The caller's own OPL request (an admin's any). */
    private fun ownEntry(state: ServerState, call: Call): JsonObject =
        entry(state, call.param("requestId")).takeIf { call.account.isAdmin || idOf(it, "account") == call.account.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    fun request(state: ServerState, call: Call): Reply = ok(requestJson(state, ownEntry(state, call)))

    /**
     * OplCreateRequest from a member: title, description, a known category and, if given, an
     * organisation of the caller's; a new request of normal priority from the app.
     */
    fun createRequest(state: ServerState, call: Call): Reply {
        if (!call.account.hasActiveMembership) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val title = call.requireString("title").trim()
        val description = call.requireString("description").trim()
        val category = call.requireString("category")
        if (category !in CATEGORIES) fail(fieldError("category", "Neplatná volba."))
        val organization = call.body.get("organization")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        if (organization != null && call.account.rolesIn(organization).isEmpty()) fail(fieldError("organization", "Neplatná volba."))
        val now = state.now().toString()
        val r = json("id" to "opl-${state.oplRequests.size + 1}", "account" to call.account.id, "title" to title, "description" to description,
            "category" to category, "priority" to "normal", "status" to "new", "source" to "app", "organization" to organization,
            "context_path" to "", "rejection_reason" to "", "client_version" to call.body.str("client_version"),
            "client_device" to call.body.str("client_device"), "created_at" to now, "updated_at" to now, "completed_at" to null)
        state.oplRequests += r
        return created(requestJson(state, r))
    }

    /** OplCommentRequest: a non-blank comment of the request's author, under the caller's name. */
    fun addComment(state: ServerState, call: Call): Reply {
        val r = ownEntry(state, call)
        addCommentTo(state, call, r, internal = false)
        return ok(requestJson(state, r))
    }

    /** A non-blank comment (else 400) of the caller on the entry, numbered after every entry's comments. */
    private fun addCommentTo(state: ServerState, call: Call, r: JsonObject, internal: Boolean) {
        val body = call.requireString("body").trim()
        val comments = r.getAsJsonArray("comments") ?: JsonArray().also { r.add("comments", it) }
        val id = (state.oplRequests.flatMap { it.getAsJsonArray("comments") ?: JsonArray() }.maxOfOrNull { it.asJsonObject.get("id").asLong } ?: 0) + 1
        val now = state.now().toString()
        comments.add(json("id" to id, "author" to user(state, call.account.id), "body" to body,
            "is_internal" to internal, "recipient_notified_at" to null, "created_at" to now))
        r.addProperty("updated_at", now)
    }

    /**
     * OplAdminUpdateRequest: a known status and priority (else 400); a rejection needs its reason;
     * the assignee is a platform admin. A status change goes into the history with the note.
     */
    fun updateOplEntry(state: ServerState, call: Call): Reply {
        val r = entry(state, call.param("entryId"))
        val status = call.requireString("status")
        val priority = call.requireString("priority")
        if (status !in STATUSES) fail(fieldError("status", "Neplatná volba."))
        if (priority !in PRIORITIES) fail(fieldError("priority", "Neplatná volba."))
        val reason = call.body.get("rejection_reason")?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
        if (status == "rejected" && reason.isEmpty()) fail(detail(400, "Uveďte důvod zamítnutí."))
        val assignee = call.body.get("assigned_to")?.takeIf { !it.isJsonNull }?.asLong
        if (assignee != null && state.accounts[assignee]?.isAdmin != true) fail(fieldError("assigned_to", "Neplatný řešitel."))
        val now = state.now().toString()
        val before = r.get("status")?.asString ?: ""
        if (status != before) {
            val history = r.getAsJsonArray("status_history") ?: JsonArray().also { r.add("status_history", it) }
            history.add(json("from_status" to before, "from_status_label" to (STATUSES[before] ?: before), "to_status" to status,
                "to_status_label" to STATUSES[status], "changed_by" to user(state, call.account.id),
                "note" to (call.body.get("status_note")?.takeIf { !it.isJsonNull }?.asString ?: ""),
                "submitter_notified_at" to null, "changed_at" to now))
            r.add("completed_at", toJson(if (status in CLOSED) now else null))
        }
        r.addProperty("status", status)
        r.addProperty("priority", priority)
        r.addProperty("rejection_reason", reason)
        r.addProperty("internal_notes", call.body.get("internal_notes")?.takeIf { !it.isJsonNull }?.asString ?: "")
        if (call.body.get("clear_assignment")?.asBoolean == true && assignee == null) r.add("assigned_to", toJson(null))
        else if (assignee != null) r.addProperty("assigned_to", assignee)
        r.addProperty("updated_at", now)
        return ok(detailJson(state, r))
    }

    /** OplAdminCommentRequest: a non-blank body (else 400), kept with its author; internal ones stay with the admins. */
    fun addOplComment(state: ServerState, call: Call): Reply {
        val r = entry(state, call.param("entryId"))
        addCommentTo(state, call, r, internal = call.body.get("is_internal")?.takeIf { !it.isJsonNull }?.asBoolean ?: false)
        return ok(detailJson(state, r))
    }

    /** The entry's comments as its submitter sees them (OplCommentDto): the internal ones left out, the author by name. */
    fun submitterComments(r: JsonObject): JsonArray = JsonArray().apply {
        (r.getAsJsonArray("comments") ?: JsonArray()).map { it.asJsonObject }.filter { it.get("is_internal")?.asBoolean != true }.forEach { c ->
            val author = c.get("author")
            add(json("id" to c.get("id"), "author" to (if (author?.isJsonObject == true) author.asJsonObject.get("name") else author), "body" to c.get("body"), "created_at" to c.get("created_at")))
        }
    }

    /** OplAdminDeleteDto: the entry leaves the list. */
    fun deleteOplEntry(state: ServerState, call: Call): Reply {
        state.oplRequests.remove(entry(state, call.param("entryId")))
        return ok(json("message" to "Požadavek byl smazán.", "deleted_count" to 1))
    }
}
