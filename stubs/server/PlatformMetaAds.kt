// Stand-in for the app's server: the platform's Meta lead-ad drafts, their edits and the actions that hand them to Meta's ad account (queued here, no Meta call), kept in ServerState.systemSettings "meta_ads".
package server

import com.google.gson.JsonObject

/** The Meta lead-ad endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformMetaAds {
    private fun drafts(state: ServerState): List<JsonObject> =
        state.systemSettings.obj("meta_ads")?.arr("drafts")?.map { it.asJsonObject }.orEmpty()

    /** GET system/marketing/meta-ads/: MetaLeadAdsDto. */
    fun list(state: ServerState): Reply = ok(json("drafts" to drafts(state)))

    /**
     * POST system/marketing/meta-ads/ (multipart, MetaLeadAdRepository.save without an id): a new
     * draft of the text fields sent, which needs its image part (only its name is kept, as image_url)
     * and a name; it may then be created in Meta as a paused ad. Answers MetaLeadAdResponseDto.
     */
    fun create(state: ServerState, call: Call): Reply {
        val image = call.form["image"]?.takeIf { it.isNotBlank() } ?: fail(fieldError("image", "Vyberte obrázek reklamy."))
        if (call.form["name"].isNullOrBlank()) fail(fieldError("name", "Toto pole je povinné."))
        val draft = json("id" to "meta-" + (drafts(state).size + 1), "image_url" to image, "ad_account_id" to "act-100",
            "campaign_id" to "", "ad_id" to "", "error_code" to "", "estimated_spend_czk" to "")
        for ((key, value) in call.form) when (key) {
            "age_min", "age_max" -> draft.addProperty(key, value.toIntOrNull() ?: fail(fieldError(key, "Zadejte věk číslem.")))
            "image" -> Unit
            else -> draft.addProperty(key, value)
        }
        set(draft, "draft", "Koncept", listOf("create_paused"))
        state.systemSettings.obj("meta_ads")!!.arr("drafts").add(draft)
        return Reply(201, json("draft" to draft))
    }

    /**
     * PATCH system/marketing/meta-ads/{adId}/ (multipart, MetaLeadAdRepository.save): a draft's text
     * fields as sent (the ages as numbers); a new image part is not kept. Answers MetaLeadAdResponseDto.
     */
    fun update(state: ServerState, call: Call): Reply {
        val draft = drafts(state).firstOrNull { it.str("id") == call.param("adId") } ?: fail(detail(404, "Reklama nenalezena.", "not_found"))
        for ((key, value) in call.form) when (key) {
            "age_min", "age_max" -> draft.addProperty(key, value.toIntOrNull() ?: fail(fieldError(key, "Zadejte věk číslem.")))
            "image" -> Unit
            else -> draft.addProperty(key, value)
        }
        return ok(json("draft" to draft))
    }

    /**
     * POST system/marketing/meta-ads/{adId}/actions/ (MetaLeadAdActionRequest): an action the draft
     * allows; "create_paused" makes a paused ad (ids given), "activate" switches it on once the daily
     * budget is acknowledged (budget_ack).
     */
    fun action(state: ServerState, call: Call): Reply {
        val draft = drafts(state).firstOrNull { it.str("id") == call.param("adId") } ?: fail(detail(404, "Reklama nenalezena.", "not_found"))
        val action = call.body.str("action")
        if (draft.arr("allowed_actions").none { it.asString == action }) fail(detail(400, "Akci nelze v tomto stavu reklamy provést.", "action_not_allowed"))
        when (action) {
            "create_paused" -> {
                draft.addProperty("campaign_id", "cmp-" + draft.str("id"))
                draft.addProperty("ad_id", "ad-" + draft.str("id"))
                set(draft, "paused", "Pozastavená v Meta", listOf("activate"))
            }
            else -> {
                if (call.body.bool("budget_ack") != true) fail(detail(400, "Potvrďte denní rozpočet reklamy.", "budget_ack_required"))
                set(draft, "active", "Aktivní v Meta", emptyList())
            }
        }
        return ok(json("draft" to draft))
    }

    private fun set(draft: JsonObject, status: String, label: String, allowed: List<String>) {
        draft.addProperty("status", status)
        draft.addProperty("status_label", label)
        draft.add("allowed_actions", toJson(allowed))
    }
}
