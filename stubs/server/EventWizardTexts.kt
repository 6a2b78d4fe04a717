// Stand-in for the app's server: the event wizard's drafted texts. No model writes them: the draft
// is the stand-in's own plain text put together from the request.
package server

import com.google.gson.JsonObject

/**
 * `POST organizations/{o}/event-wizard/text/` (EventWizardTextRequest) for the organisation's managers
 * and dispatchers: a task that is done at once, its draft built from the instruction ("prompt") and
 * the current text: a short summary is the instruction as one sentence (at most 200 characters), the
 * longer texts keep the current text and add the instruction as a new paragraph. `GET …/text/?task_id=`
 * answers the same task (EventWizardTextDto) to the organisation that asked.
 */
internal object EventWizardTexts {
    private val FIELDS = setOf("summary", "description", "experience_program", "practical_info")

    fun create(state: ServerState, call: Call, organization: Organization, roles: Set<String>): Reply {
        if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.DISPATCHER !in roles) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
        val field = call.requireString("field")
        if (field !in FIELDS) fail(fieldError("field", "Neplatná volba."))
        val prompt = call.requireString("prompt").trim().trimEnd('.')
        val text = call.body.get("text")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        val sentence = prompt.replaceFirstChar { it.uppercase() } + "."
        val draft = if (field == "summary") sentence.take(200) else listOf(text, sentence).filter { it.isNotEmpty() }.joinToString("\n\n")
        val id = "text-${state.eventWizardTexts.size + 1}"
        val task = json("id" to id, "status" to "done", "field" to field, "html" to draft, "detail" to "Návrh textu je připraven.")
        state.eventWizardTexts[id] = organization.id to task
        return created(task)
    }

    fun result(state: ServerState, call: Call, organization: Organization): Reply {
        val (owner, task) = state.eventWizardTexts[call.query("task_id")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (owner != organization.id) fail(detail(404, "Nenalezeno.", "not_found"))
        return ok(task)
    }
}
