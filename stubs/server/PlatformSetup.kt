// Stand-in for the app's server: the superuser's platform setup beyond organisations (the system trash), computed from the kept records.
package server

/** The system endpoints of job 99; M131Server checks that the caller is the platform admin first. */
internal object PlatformSetup {
    /** SystemTrashListDto: every organisation's trashed items (of `organization` when given), each manageable by the admin. */
    fun trash(state: ServerState, call: Call): Reply {
        val organization = call.query("organization")?.takeIf { it.isNotBlank() }
        val items = state.trash.filter { organization == null || it.str("organization") == organization }
        return ok(json("count" to items.size, "results" to items.map { item ->
            Governance.trashItemJson(state, item).apply {
                addProperty("trashed_by", item.str("trashed_by") ?: "")
                addProperty("can_manage", true)
            }
        }))
    }

    /** Takes an item out of the trash; 400 when it can't be restored. Answers PlatformStatusDto. */
    fun restore(state: ServerState, call: Call): Reply {
        val item = state.trash.firstOrNull { it.str("id") == call.param("itemId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val reason = item.str("last_purge_error").orEmpty()
        if (item.bool("can_restore") != true) fail(detail(400, if (reason.isBlank()) "Položku nelze obnovit." else "Položku nelze obnovit: $reason", "not_restorable"))
        state.trash.remove(item)
        return ok(json("status" to "restored", "message" to "Položka ${item.str("object_label")} byla obnovena.",
            "model_label" to item.str("model_label"), "object_id" to item.str("object_id")))
    }
}
