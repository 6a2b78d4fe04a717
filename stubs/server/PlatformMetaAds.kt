// Stand-in for the app's server: the platform's Meta lead-ad drafts, their edits and the actions that hand them to Meta's ad account (queued here, no Meta call), kept in ServerState.systemSettings "meta_ads".
package server

import com.google.gson.JsonObject

/** The Meta lead-ad endpoints of job 102; M131Server checks that the caller is the platform admin first. */
internal object PlatformMetaAds {
    private fun drafts(state: ServerState): List<JsonObject> =
        state.systemSettings.obj("meta_ads")?.arr("drafts")?.map { it.asJsonObject }.orEmpty()

    /** GET system/marketing/meta-ads/: MetaLeadAdsDto. */
    fun list(state: ServerState): Reply = ok(json("drafts" to drafts(state)))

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
