// Stand-in for the app's server: the platform's SEO targets (pages whose search settings the platform keeps), kept in ServerState.systemSettings "seo".
package server

import com.google.gson.JsonObject

/** The SEO endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformSeo {
    private val scopes = mapOf("platform" to "Platforma", "organization" to "Spolek")
    private val pageTypes = mapOf("home" to "Úvodní stránka", "organization" to "Stránka spolku", "event" to "Akce")

    private fun targets(state: ServerState) =
        (state.systemSettings.obj("seo") ?: json("targets" to emptyList<Any>()).also { state.systemSettings.add("seo", it) }).arr("targets")

    private fun choices(labels: Map<String, String>) = labels.map { (value, label) -> json("value" to value, "label" to label) }

    /** GET system/seo/: SeoOverviewDto with the choices and every target. */
    fun overview(state: ServerState): Reply = ok(json(
        "scope_choices" to choices(scopes), "page_type_choices" to choices(pageTypes),
        "organization_choices" to state.organizations.values.map { json("value" to it.id, "label" to it.name) },
        "targets" to targets(state), "findings" to seo(state).arr("findings"), "latest_run" to seo(state).obj("latest_run"),
        "imports" to seo(state).arr("imports"),
    ))

    private fun seo(state: ServerState): JsonObject = state.systemSettings.obj("seo") ?: json().also { state.systemSettings.add("seo", it) }

    /**
     * POST system/seo/diagnostics/: every target's draft checked (a title of 1 to 60 characters, a description), a
     * finding for each fault; the findings replace the kept ones. Answers SeoDiagnosticRunDto, also kept as the latest run.
     */
    fun diagnostics(state: ServerState): Reply {
        val findings = targets(state).map { it.asJsonObject }.flatMap { target ->
            val draft = target.obj("draft_configuration") ?: json()
            listOfNotNull(
                ("title_length" to "Titulek má mít 1 až 60 znaků.").takeIf { draft.str("title")?.trim()?.length !in 1..60 },
                ("missing_description" to "Stránka nemá popis.").takeIf { draft.str("description").isNullOrBlank() },
            ).map { (code, message) ->
                json("id" to "${target.str("id")}-$code", "code" to code, "severity" to "warning", "severity_label" to "Varování",
                    "hostname" to target.str("hostname"), "path" to target.str("path"), "message" to message, "target_id" to target.str("id"))
            }
        }
        val run = json("id" to "seo-beh-" + java.util.UUID.randomUUID().toString().take(8), "status" to "finished",
            "summary" to json("targets" to targets(state).size(), "findings" to findings.size), "finished_at" to state.now().toString())
        seo(state).add("findings", toJson(findings))
        seo(state).add("latest_run", run)
        return ok(run)
    }

    /**
     * POST system/seo/performance-imports/ (multipart): a measurement `csv_file` of a known target's `hostname` over
     * `starts_on` to `ends_on` (ISO dates, in order) acquired on `acquired_on` (else 400). Answers
     * SeoPerformanceImportDto, kept in the overview's imports.
     */
    fun importPerformance(state: ServerState, call: Call): Reply {
        val file = call.form["csv_file"]?.takeIf { it.isNotBlank() } ?: fail(detail(400, "Vyberte soubor s měřením.", "file_required"))
        val hostname = call.form["hostname"]?.trim().orEmpty()
        if (targets(state).none { it.asJsonObject.str("hostname") == hostname }) fail(detail(400, "Doména nemá žádný SEO cíl.", "unknown_hostname"))
        val dates = listOf("starts_on", "ends_on", "acquired_on").map { key ->
            runCatching { java.time.LocalDate.parse(call.form[key]?.trim()) }.getOrNull() ?: fail(fieldError(key, "Zadejte datum ve tvaru RRRR-MM-DD."))
        }
        if (dates[1].isBefore(dates[0])) fail(detail(400, "Konec období je před jeho začátkem.", "invalid_period"))
        val imported = json("id" to "seo-import-" + java.util.UUID.randomUUID().toString().take(8), "hostname" to hostname,
            "starts_on" to dates[0].toString(), "ends_on" to dates[1].toString(), "acquired_on" to dates[2].toString(),
            "summary" to json("file_name" to file))
        seo(state).add("imports", seo(state).arr("imports").apply { add(imported) })
        return ok(imported)
    }

    private fun target(state: ServerState, id: String): JsonObject =
        targets(state).map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: fail(detail(404, "SEO cíl nenalezen.", "not_found"))

    fun detail(state: ServerState, call: Call): Reply = ok(target(state, call.param("targetId")))

    /**
     * POST system/seo/ (SeoTargetCreateRequest): a label, a known scope and page type, a path from "/",
     * an organisation for the organisation scope; no other target may hold the same host and path.
     */
    fun create(state: ServerState, call: Call): Reply {
        val label = call.requireString("label").trim()
        val scope = call.body.str("scope").orEmpty()
        if (scope !in scopes) fail(fieldError("scope", "Neplatný rozsah."))
        val pageType = call.body.str("page_type").orEmpty()
        if (pageType !in pageTypes) fail(fieldError("page_type", "Neplatný typ stránky."))
        val path = call.body.str("path")?.trim().orEmpty()
        if (!path.startsWith("/")) fail(detail(400, "Cesta musí začínat lomítkem.", "invalid_path"))
        val hostname = call.body.str("hostname")?.trim().orEmpty()
        val organization = call.body.str("organization_id")?.let { state.organizations[it] }
        if (scope == "organization" && organization == null) fail(detail(400, "Vyberte spolek.", "organization_required"))
        if (targets(state).any { it.asJsonObject.str("hostname") == hostname && it.asJsonObject.str("path") == path }) {
            fail(detail(400, "Stránku $hostname$path už má jiný SEO cíl.", "duplicate_target"))
        }
        val created = json("id" to "seo-" + java.util.UUID.randomUUID().toString().take(8), "scope" to scope, "scope_label" to scopes[scope],
            "label" to label, "hostname" to hostname, "page_type" to pageType, "path" to path, "organization_id" to organization?.id,
            "organization_name" to organization?.name.orEmpty(), "edit_version" to 1, "schema_version" to 1,
            "draft_configuration" to json("title" to label, "description" to ""), "history" to emptyList<Any>(),
            "updated_at" to state.now().toString(), "updated_by" to call.account.displayName)
        targets(state).add(created)
        return ok(created)
    }

    /**
     * PUT system/seo/targets/{id}/ (SeoTargetUpdateRequest): the draft configuration replaced when the
     * edit version is the stored one (else 409); the title 1 to 70 characters, the description at most 160.
     */
    fun update(state: ServerState, call: Call): Reply {
        val target = target(state, call.param("targetId"))
        if (call.body.long("edit_version") != target.long("edit_version")) fail(detail(409, "SEO cíl mezitím upravil někdo jiný. Načtěte ho znovu.", "edit_conflict"))
        val configuration = call.body.obj("configuration") ?: fail(fieldError("configuration", "Toto pole je povinné."))
        if (configuration.str("title")?.trim()?.length !in 1..70) fail(detail(400, "Titulek musí mít 1 až 70 znaků.", "invalid_title"))
        if (configuration.str("description").orEmpty().length > 160) fail(detail(400, "Popis smí mít nejvýš 160 znaků.", "invalid_description"))
        target.add("draft_configuration", configuration.deepCopy())
        target.addProperty("edit_version", (target.long("edit_version") ?: 1) + 1)
        target.addProperty("updated_at", state.now().toString())
        target.addProperty("updated_by", call.account.displayName)
        return ok(target)
    }

    /**
     * POST system/seo/media/ (multipart): an `image` file with its `alt_text` and `credit`; no image or no alternative text 400, kept in the
     * SEO settings' media. Answers SeoMediaDto.
     */
    fun uploadMedia(state: ServerState, call: Call): Reply {
        call.form["image"]?.takeIf { it.isNotBlank() } ?: fail(detail(400, "Vyberte obrázek.", "image_required"))
        val alt = call.form["alt_text"]?.trim()?.takeIf { it.isNotEmpty() } ?: fail(detail(400, "Doplňte alternativní popis obrázku.", "alt_text_required"))
        val id = "seo-obrazek-" + java.util.UUID.randomUUID().toString().take(8)
        val media = json("id" to id, "url" to "system/seo/media/$id/", "alt_text" to alt, "credit" to call.form["credit"]?.trim().orEmpty())
        val seo = state.systemSettings.obj("seo") ?: json().also { state.systemSettings.add("seo", it) }
        seo.add("media", seo.arr("media").apply { add(media) })
        return ok(media)
    }

    /**
     * POST system/seo/targets/{id}/actions/ (SeoTargetActionRequest) at the stored edit version (else 409): "restore"
     * makes the configuration of the target's published revision `revision_id` (else 404) its draft, as a new edit
     * version; another action 400. Answers SeoTargetActionResponse.
     */
    fun action(state: ServerState, call: Call): Reply {
        val target = target(state, call.param("targetId"))
        if (call.body.long("edit_version") != target.long("edit_version")) fail(detail(409, "SEO cíl mezitím upravil někdo jiný. Načtěte ho znovu.", "edit_conflict"))
        if (call.body.str("action") != "restore") fail(detail(400, "Neznámá akce.", "unknown_action"))
        val revision = target.arr("history").map { it.asJsonObject }.firstOrNull { it.str("id") == call.body.str("revision_id") }
            ?: fail(detail(404, "Revize nenalezena.", "not_found"))
        target.add("draft_configuration", revision.obj("configuration")?.deepCopy() ?: json())
        target.addProperty("edit_version", (target.long("edit_version") ?: 1) + 1)
        target.addProperty("updated_at", state.now().toString())
        target.addProperty("updated_by", call.account.displayName)
        return ok(json("status" to "restored", "message" to "Revize ${revision.long("revision_number")} je nyní konceptem.", "target" to target))
    }
}
