// Stand-in for the app's server: a print document's pages, each a studio project of the organisation built from the document's template.
package server

import com.google.gson.JsonObject

/**
 * Each side of a print document is a project of the studio (listed with the organisation's projects) whose revision the
 * template built; a page whose project has a later revision (saved in the studio) is edited by hand (`manual_edits`).
 * `reset_manual_pages` builds those pages again from the template as their projects' next revisions.
 */
internal object StudioPrintPages {
    private fun sides(document: JsonObject) = if (document.str("sides") == "duplex") listOf("front", "back") else listOf("front")

    /** What the template makes of the document's side: the document's title as the page's title text. */
    private fun template(document: JsonObject) =
        json("format" to "a4-300dpi", "layers" to listOf(json("id" to "title", "type" to "text", "text" to document.str("title"))))

    private fun projects(document: JsonObject): JsonObject =
        document.getAsJsonObject("page_projects") ?: JsonObject().also { document.add("page_projects", it) }

    /** The document's sides that have no page yet get one (a project of the template's layout). */
    fun build(state: ServerState, session: JsonObject, document: JsonObject) {
        val pages = projects(document)
        sides(document).filterNot(pages::has).forEach { side ->
            val project = Studio.newProject(state, session, "${document.str("title")} · $side", template(document))
            pages.add(side, json("project" to project.str("id"), "generated" to project.str("revision")))
        }
    }

    private fun edited(state: ServerState, page: JsonObject) = state.studio.projects[page.str("project")]?.str("revision") != page.str("generated")

    /** The pages edited by hand built again from the template, each as its project's next revision. */
    fun reset(state: ServerState, session: JsonObject, document: JsonObject) {
        projects(document).entrySet().map { it.value.asJsonObject }.filter { edited(state, it) }.forEach { page ->
            val project = state.studio.projects.getValue(page.str("project")!!)
            page.addProperty("generated", Studio.nextRevision(state, session, project, template(document)).str("id"))
        }
    }

    /** The document's pages as the app reads them. */
    fun of(state: ServerState, document: JsonObject) = sides(document).mapIndexed { i, side ->
        val page = projects(document).getAsJsonObject(side)
        json(
            "id" to "${document.str("id")}-$side", "side" to side, "position" to i, "generated_for_document_version" to document.long("version"),
            "project_id" to page?.str("project").orEmpty(), "revision_id" to page?.let { state.studio.projects[it.str("project")]?.str("revision") },
            "generated_revision_id" to page?.str("generated"), "manual_edits" to (page != null && edited(state, page)),
        )
    }
}
