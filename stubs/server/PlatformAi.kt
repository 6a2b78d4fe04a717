// Stand-in for the app's server: the platform's AI administration (models, profiles, budgets), kept in the platform settings' "ai" record.
package server

import com.google.gson.JsonObject

/** The system AI endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformAi {
    private val taskTypes = setOf("structured", "prose", "layout", "image")

    /** AIAdministrationDto. */
    fun administration(state: ServerState): Reply = ok(ai(state).deepCopy())

    /**
     * POST system/ai/actions/: "profile-save", "profile-restore", "budget-save", "organization-features" or "model-toggle";
     * answers the whole administration ("profile-compare" with its comparison).
     */
    fun action(state: ServerState, call: Call): Reply {
        val ai = ai(state)
        when (call.body.str("action")) {
            "profile-compare" -> return ok(ai.deepCopy().apply { add("comparison", compare(ai, call.body)) })
            "profile-save" -> saveProfile(ai, call.body)
            "profile-restore" -> restoreProfile(ai, call.body)
            "budget-save" -> saveBudget(ai, call.body)
            "organization-features" -> saveFlags(ai, "organizations", "organization_id", call.body, "creation_tools_enabled", "creation_codex_enabled", "creative_studio_ai_enabled")
            "model-toggle" -> saveFlags(ai, "models", "model_id", call.body, "enabled")
            else -> fail(detail(400, "Neznámá akce.", "unknown_action"))
        }
        return ok(ai.deepCopy())
    }

    private fun ai(state: ServerState): JsonObject = state.systemSettings.obj("ai") ?: json("schema" to "ai-admin-1",
        "usage" to json("period_days" to 30, "unknown_telemetry" to 0, "reserved" to 0, "decided" to 0, "accepted" to 0))
        .also { state.systemSettings.add("ai", it) }

    /**
     * A profile saved: an enabled model, a label, whole-number limits (retry limit 0 or 1, timeout
     * 1 to 600 s); an existing one by its key at the expected revision (else 409), a new one by
     * task and organisation, once each (else 400). The revision counts up with each save.
     */
    private fun saveProfile(ai: JsonObject, body: JsonObject) {
        val label = body.str("label")?.trim().orEmpty()
        if (label.isEmpty()) fail(detail(400, "Vyplňte název profilu.", "invalid_label"))
        val model = ai.arr("models").map { it.asJsonObject }.firstOrNull { it.str("id") == body.str("model_id") && it.bool("is_enabled") == true }
            ?: fail(detail(400, "Vyberte povolený model.", "invalid_model_id"))
        fun number(key: String, range: IntRange) = body.str(key)?.trim()?.toIntOrNull()?.takeIf { it in range }
            ?: fail(detail(400, "Zadejte celé číslo ${range.first} až ${range.last} ($key).", "invalid_" + key))
        val limits = listOf("max_context_tokens" to 1..2_000_000, "max_output_tokens" to 1..200_000, "max_reference_images" to 0..16,
            "retry_limit" to 0..1, "timeout_seconds" to 1..600).associate { (key, range) -> key to number(key, range) }
        val profiles = ai.arr("profiles")
        val key = body.str("profile_key")
        val profile = if (key != null) {
            profiles.map { it.asJsonObject }.firstOrNull { it.str("profile_key") == key } ?: fail(detail(404, "Profil nenalezen.", "not_found"))
        } else {
            val task = body.str("task_type")?.takeIf { it in taskTypes } ?: fail(detail(400, "Neznámá úloha.", "invalid_task_type"))
            val organization = body.str("organization_id")?.takeIf { it.isNotBlank() }
            val orgName = organization?.let { id -> ai.arr("organizations").map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.str("name") }
            if (organization != null && orgName == null) fail(detail(400, "Neznámý spolek.", "invalid_organization_id"))
            val newKey = task + (organization?.let { ":$it" } ?: "")
            if (profiles.any { it.asJsonObject.str("profile_key") == newKey }) fail(detail(400, "Profil pro tuto úlohu a rozsah už existuje.", "duplicate_profile"))
            json("id" to "ai-profil-" + java.util.UUID.randomUUID().toString().take(8), "profile_key" to newKey, "revision" to 0,
                "organization_id" to organization, "organization_name" to (orgName ?: "Globální"), "task_type" to task).also { profiles.add(it) }
        }
        val revision = profile.int("revision") ?: 0
        if (key != null && body.int("expected_revision")?.let { it != revision } == true) fail(detail(409, "Profil mezitím změnil někdo jiný.", "revision_conflict"))
        profile.addProperty("profile_id", profile.str("id"))
        keepRevision(ai, profile)
        profile.addProperty("revision", revision + 1)
        profile.addProperty("label", label)
        profile.addProperty("model_catalog_id", model.str("id"))
        profile.addProperty("image_model_catalog_id", body.str("image_model_id"))
        profile.addProperty("reasoning_effort", body.str("reasoning_effort"))
        profile.addProperty("verbosity", body.str("verbosity"))
        profile.addProperty("allow_web_search", body.bool("allow_web_search") == true)
        profile.addProperty("allow_image_generation", body.bool("allow_image_generation") == true)
        limits.forEach { (field, value) -> profile.addProperty(field, value) }
        profile.add("supported_reasoning_efforts", model.arr("reasoning_efforts").deepCopy())
        profile.addProperty("supports_verbosity", model.bool("supports_verbosity") == true)
    }

    /** The profile's revision before a change, put first into its history with its settings (restored by "profile-restore"). */
    private fun keepRevision(ai: JsonObject, profile: JsonObject) {
        val history = profile.get("history")?.takeIf { it.isJsonArray }?.asJsonArray ?: com.google.gson.JsonArray().also { profile.add("history", it) }
        val revision = profile.int("revision") ?: 0
        if (revision == 0) return
        val model = ai.arr("models").map { it.asJsonObject }.firstOrNull { it.str("id") == profile.str("model_catalog_id") }
        val settings = profile.deepCopy().apply { remove("history") }
        val entry = json("id" to "${profile.str("id")}-r$revision", "revision" to revision, "label" to profile.str("label"),
            "model_label" to (model?.str("display_name") ?: profile.str("model_catalog_id")), "created_at" to java.time.OffsetDateTime.now().toString())
        entry.add("settings", settings)
        val kept = history.deepCopy()
        while (history.size() > 0) history.remove(0)
        history.add(entry)
        history.addAll(kept)
    }

    /** A history entry's settings made the profile's new revision; the replaced revision joins the history. */
    private fun restoreProfile(ai: JsonObject, body: JsonObject) {
        val id = body.str("history_id")
        val profile = ai.arr("profiles").map { it.asJsonObject }.firstOrNull { p -> p.arr("history").any { it.asJsonObject.str("id") == id } }
            ?: fail(detail(404, "Revize nenalezena.", "not_found"))
        val settings = profile.arr("history").map { it.asJsonObject }.first { it.str("id") == id }.obj("settings")!!
        val revision = profile.int("revision") ?: 0
        keepRevision(ai, profile)
        for ((field, value) in settings.entrySet()) if (field !in setOf("id", "profile_id", "profile_key", "revision")) profile.add(field, value.deepCopy())
        profile.addProperty("revision", revision + 1)
    }

    /** An organisation's token limits (blank: none; else a positive whole number, the daily one not above the monthly one). */
    private fun saveBudget(ai: JsonObject, body: JsonObject) {
        val organization = body.str("organization_id")?.takeIf { it.isNotBlank() }
        fun limit(key: String) = body.str(key)?.trim()?.takeIf { it.isNotEmpty() }?.let { it.toLongOrNull()?.takeIf { n -> n > 0 } ?: fail(detail(400, "Zadejte kladné celé číslo.", "invalid_" + key)) }
        val daily = limit("daily_token_limit")
        val monthly = limit("monthly_token_limit")
        if (daily != null && monthly != null && daily > monthly) fail(detail(400, "Denní limit nesmí být vyšší než měsíční.", "invalid_limits"))
        val budgets = ai.arr("budgets")
        val budget = budgets.map { it.asJsonObject }.firstOrNull { it.str("organization_id") == organization } ?: run {
            val name = organization?.let { id -> ai.arr("organizations").map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.str("name") }
                ?: if (organization == null) "Globální" else fail(detail(400, "Neznámý spolek.", "invalid_organization_id"))
            json("id" to "ai-rozpocet-" + java.util.UUID.randomUUID().toString().take(8), "organization_id" to organization,
                "organization_name" to name, "edit_version" to 0).also { budgets.add(it) }
        }
        budget.addProperty("daily_token_limit", daily)
        budget.addProperty("monthly_token_limit", monthly)
        budget.addProperty("edit_version", (budget.int("edit_version") ?: 0) + 1)
    }

    /**
     * AIComparisonDto: the prompt (required) measured against two different profiles (else 400), each by its model,
     * the prompt's tokens (a token per 4 characters) and an issue when they pass the profile's context limit.
     */
    private fun compare(ai: JsonObject, body: JsonObject): JsonObject {
        val prompt = body.str("prompt")?.trim().orEmpty()
        if (prompt.isEmpty()) fail(detail(400, "Vyplňte zadání.", "invalid_prompt"))
        val ids = listOf(body.str("profile_a"), body.str("profile_b"))
        if (ids[0] == ids[1]) fail(detail(400, "Vyberte dva různé profily.", "invalid_profiles"))
        val tokens = (prompt.length + 3) / 4
        val results = ids.map { id ->
            val profile = ai.arr("profiles").map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: fail(detail(400, "Vyberte dva různé profily.", "invalid_profiles"))
            val issues = if (tokens > (profile.int("max_context_tokens") ?: 0)) listOf(json("path" to "prompt", "code" to "context_exceeded", "message" to "Zadání přesahuje kontext profilu.")) else emptyList()
            json("profile_id" to id, "profile_label" to profile.str("label"), "model" to profile.str("model_catalog_id"),
                "status" to if (issues.isEmpty()) "ok" else "failed", "tokens" to tokens, "issues" to issues)
        }
        return json("schema" to "ai-compare-1", "organization_id" to (body.str("organization_id") ?: ""), "prompt" to prompt, "results" to results)
    }

    /** An organisation's AI switches or a model's availability ("enabled" is the model's is_enabled), by its id. */
    private fun saveFlags(ai: JsonObject, list: String, idKey: String, body: JsonObject, vararg flags: String) {
        val item = ai.arr(list).map { it.asJsonObject }.firstOrNull { it.str("id") == body.str(idKey) } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        flags.forEach { flag -> body.bool(flag)?.let { item.addProperty(if (flag == "enabled") "is_enabled" else flag, it) } }
    }
}
