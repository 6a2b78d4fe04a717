// Stand-in for the app's server: the creative studio's server-side AI proposals for a design project (no model: computed from the prompt).
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The studio's AI proposals (`capabilities.ai` of the session: [aiEnabled]). A proposal is made on the project's latest revision
 * from the prompt itself: for the layout actions its first sentence becomes the text of the layout's first
 * text layer (a ready proposal); the image actions need an image generator, which this machine has not
 * (a failed proposal). A ready proposal is rejected, or accepted as the project's next revision while its
 * base is still the latest (else 409) under the project's held lock.
 */
internal object StudioProposals {
    private val layoutModes = setOf("improve-layout", "create-poster")
    private val imageModes = setOf("edit-image", "compose-image")

    /** The organisation's own setting (the platform's organisations, on unless set off) and its AI feature in the AI administration. */
    fun aiEnabled(state: ServerState, organizationId: String): Boolean =
        state.organizations[organizationId]?.profile?.bool("creative_studio_ai_enabled") != false &&
            state.systemSettings.obj("ai")?.arr("organizations")?.map { it.asJsonObject }
                ?.firstOrNull { it.str("id") == organizationId }?.bool("creative_studio_ai_enabled") == true

    private fun project(state: ServerState, call: Call): Pair<JsonObject, JsonObject> {
        val session = Studio.session(state, call)
        val project = state.studio.projects[call.param("projectId")]?.takeIf { it.str("organization") == session.str("organization") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return session to project
    }

    private fun proposal(state: ServerState, call: Call): JsonObject {
        val session = Studio.session(state, call)
        return state.studio.proposals[call.param("proposalId")]?.takeIf { p ->
            state.studio.projects[p.str("project_id")]?.str("organization") == session.str("organization")
        } ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** The project's proposals, the newest first. */
    fun list(state: ServerState, call: Call): Reply {
        val (_, project) = project(state, call)
        return ok(json("proposals" to state.studio.proposals.values.filter { it.str("project_id") == project.str("id") }.reversed()))
    }

    fun get(state: ServerState, call: Call): Reply = ok(json("proposal" to proposal(state, call)))

    fun create(state: ServerState, call: Call): Reply {
        val (session, project) = project(state, call)
        if (!aiEnabled(state, session.str("organization")!!)) fail(detail(403, "AI návrhy nejsou pro tento spolek povolené.", "ai_disabled"))
        if (project.str("status") != "active") fail(detail(400, "Projekt v tomto stavu nelze měnit.", "invalid_state"))
        val base = state.studio.revisions[project.str("revision")]!!
        if (call.requireString("base_revision_id") != base.str("id")) fail(detail(409, "Projekt mezitím uložil někdo jiný. Načtěte jej znovu.", "revision_conflict"))
        val prompt = call.requireString("prompt").trim().ifEmpty { fail(fieldError("prompt", "Toto pole je povinné.")) }
        val mode = call.requireString("workflow_mode")
        if (mode !in layoutModes && mode !in imageModes) fail(fieldError("workflow_mode", "Neznámý režim."))
        if (call.body.arr("selected_asset_ids")?.any { id -> state.studio.assets[id.asString]?.takeIf { it.str("project_id") == project.str("id") && it.str("status") == "ready" } == null } == true)
            fail(fieldError("selected_asset_ids", "Podklad nepatří k projektu."))
        val proposal = json(
            "id" to UUID.randomUUID().toString(), "project_id" to project.str("id"), "base_revision" to base, "accepted_revision" to null,
            "status" to "ready", "allow_web_search" to (call.body.bool("allow_web_search") == true),
            "allow_image_generation" to (call.body.bool("allow_image_generation") == true),
            "selected_asset_ids" to call.body.arr("selected_asset_ids"), "workflow_mode" to mode, "failure_code" to null,
        )
        if (mode in imageModes) {
            proposal.addProperty("status", "failed")
            proposal.addProperty("failure_code", "image_generation_unavailable")
        } else {
            val layout = base.obj("layout")!!.deepCopy()
            val title = prompt.split(Regex("(?<=[.!?])\\s")).first().trim()
            val layer = layers(layout).firstOrNull { it.str("type") == "text" }
            val changes = layer?.let { listOf(json("object_id" to it.str("id"), "field" to "text", "before" to it.str("text"), "after" to title)) }.orEmpty()
            layer?.addProperty("text", title)
            proposal.add("result", json(
                "message" to if (layer == null) "Rozvržení nemá textovou vrstvu; návrh nic nemění." else "Titulek podle zadání: $title",
                "layout" to layout, "layout_changes" to changes, "new_assets" to emptyList<Any>(), "warnings" to emptyList<Any>(), "sources" to emptyList<Any>(),
            ))
        }
        state.studio.proposals[proposal.str("id")!!] = proposal
        return created(json("proposal" to proposal))
    }

    private fun layers(layout: JsonObject?): List<JsonObject> = layout?.arr("layers")?.filter { it.isJsonObject }?.map { it.asJsonObject }
        ?.flatMap { listOf(it) + layers(it) }.orEmpty()

    private fun ready(proposal: JsonObject) {
        if (proposal.str("status") != "ready") fail(detail(400, "Návrh v tomto stavu nelze použít ani zamítnout.", "invalid_state"))
    }

    fun reject(state: ServerState, call: Call): Reply {
        val proposal = proposal(state, call)
        ready(proposal)
        proposal.addProperty("status", "rejected")
        return ok(json("proposal" to proposal))
    }

    /** The proposal's layout as the project's next revision, under the held lock's `lock_token` (StudioLocks). */
    fun accept(state: ServerState, call: Call): Reply {
        val session = Studio.session(state, call)
        val proposal = proposal(state, call)
        ready(proposal)
        val project = state.studio.projects.getValue(proposal.str("project_id")!!)
        StudioLocks.check(state, project.str("id")!!, call.body.str("lock_token"))
        if (project.str("revision") != proposal.obj("base_revision")!!.str("id")) fail(detail(409, "Projekt mezitím uložil někdo jiný. Načtěte jej znovu.", "revision_conflict"))
        val revision = Studio.nextRevision(state, session, project, proposal.obj("result")!!.obj("layout")!!)
        proposal.addProperty("status", "accepted")
        proposal.add("accepted_revision", revision)
        return ok(json("proposal" to proposal, "revision" to revision, "created" to true))
    }
}
