// Stand-in for the app's server: the platform's review of marketing campaigns (the events' promotion campaigns, ServerState.eventCampaigns).
package server

import com.google.gson.JsonObject

/** The marketing endpoints; M131Server checks that the caller is the platform admin first. */
internal object PlatformMarketing {
    private fun campaigns(state: ServerState): List<JsonObject> = state.eventCampaigns.values.flatten().sortedByDescending { it.str("created_at").orEmpty() }

    /** A campaign as the platform sees it: one waiting for approval may be approved or rejected. */
    private fun campaignJson(campaign: JsonObject) = campaign.deepCopy().apply {
        for (key in listOf("audience_basis_label", "approved_by", "last_error")) if (!has(key)) addProperty(key, "")
        add("allowed_actions", toJson(if (campaign.str("status") == "pending_approval") listOf("approve", "reject") else emptyList()))
    }

    /** GET system/marketing/campaigns/: SystemMarketingCampaignListDto, every event's campaigns, newest first; the subscribers are the newsletter's with marketing consent. */
    fun list(state: ServerState): Reply = ok(json(
        "active_subscribers" to state.newsletterSignups.values.count { it.marketing },
        "campaigns" to campaigns(state).map(::campaignJson),
        "subscribers" to state.newsletterSignups.filterValues { it.marketing }.map { (key, signup) -> subscriberJson(state, key, signup) },
    ))

    /** MarketingSubscriberDto of a newsletter signup (its key the id): confirmed or waiting for its e-mail; it may be deleted. */
    private fun subscriberJson(state: ServerState, key: String, signup: NewsletterSignup) = json(
        "id" to key, "name" to signup.name, "email" to signup.email, "phone" to signup.phone,
        "status" to if (signup.confirmed) "confirmed" else "pending", "status_label" to if (signup.confirmed) "Potvrzený" else "Čeká na potvrzení",
        "is_active" to signup.confirmed, "allow_email" to true, "allow_sms" to signup.phone.isNotBlank(), "sources" to listOf("newsletter"),
        "consent_count" to 1, "created_at" to state.format(state.now()), "allowed_actions" to listOf("delete"),
    )

    /** POST system/marketing/subscribers/{id}/ {"action": "delete"}: the signup is removed (another action 400). Answers SystemMarketingSubscriberActionResponseDto. */
    fun updateSubscriber(state: ServerState, call: Call): Reply {
        val signup = state.newsletterSignups[call.param("subscriberId")] ?: fail(detail(404, "Kontakt nenalezen.", "not_found"))
        if (call.body.str("action") != "delete") fail(fieldError("action", "Neplatná akce."))
        state.newsletterSignups.remove(call.param("subscriberId"))
        return ok(json("message" to "Kontakt ${signup.email} byl smazán."))
    }

    /** POST system/marketing/campaigns/{id}/ {"action": "approve"|"reject"}: only a campaign waiting for approval (else 400). */
    fun review(state: ServerState, call: Call): Reply {
        val campaign = campaigns(state).firstOrNull { it.str("id") == call.param("campaignId") } ?: fail(detail(404, "Kampaň nenalezena.", "not_found"))
        val action = call.body.str("action")
        if (action != "approve" && action != "reject") fail(fieldError("action", "Neplatná akce."))
        if (campaign.str("status") != "pending_approval") fail(detail(400, "Kampaň už nečeká na schválení.", "not_pending"))
        val approved = action == "approve"
        campaign.addProperty("status", if (approved) "approved" else "rejected")
        campaign.addProperty("status_label", if (approved) "Schváleno" else "Zamítnuto")
        if (approved) {
            campaign.addProperty("approved_by", call.account.displayName)
            campaign.addProperty("approved_at", state.format(state.now()))
        }
        return ok(json("message" to if (approved) "Kampaň byla schválena." else "Kampaň byla zamítnuta.", "campaign" to campaignJson(campaign)))
    }
}
