// Stand-in for the app's server: public pledges to fundraising campaigns and their bank-transfer payment orders.
package server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * `POST public/fundraising/campaigns/{slug}/pledges/` (anonymous or signed in), `GET
 * public/fundraising/payments/{token}/` and `POST public/fundraising/payments/{token}/cancel/`.
 * A pledge is a payment order (FundraisingPaymentDto) to the campaign's bank account: it stays
 * "pending" until paid; nothing here marks it paid. While pending it counts in the campaign's
 * pending amount and may be cancelled. The same client_request_token gives the same order back.
 */
internal object FundraisingPayments {
    private const val MINIMUM = 50
    private val LABELS = mapOf("pending" to "Čeká na platbu", "cancelled" to "Zrušeno", "paid" to "Zaplaceno")

    /** [publicCampaign] is the campaign's public form (null unless it is public), as GET public/fundraising/campaigns/{slug}/ shows it. */
    fun pledge(state: ServerState, call: Call, publicCampaign: (JsonObject) -> JsonObject?): Reply {
        val key = call.param("slug")
        val stored = state.fundraisingCampaigns.values.firstOrNull { it.str("id") == key || it.str("slug") == key }
        val campaign = stored?.let(publicCampaign) ?: return detail(404, "Nenalezeno.")
        if (campaign.bool("can_contribute") != true) return detail(400, "Do této sbírky nyní nelze přispět.")
        val body = call.body
        val requestToken = call.requireString("client_request_token")
        state.fundraisingPayments.values.firstOrNull { it.str("client_request_token") == requestToken }?.let { return created(publicJson(it)) }
        val amount = body.str("amount")?.trim()?.replace(',', '.')?.toBigDecimalOrNull()
            ?: return fieldError("amount", "Zadejte částku.")
        if (amount < BigDecimal(MINIMUM)) return fieldError("amount", "Nejmenší příspěvek je $MINIMUM Kč.")
        val email = call.requireString("donor_email").trim()
        if (!email.contains("@")) return fieldError("donor_email", "Zadejte platnou e-mailovou adresu.")
        if (body.bool("privacy_confirmed") != true) return fieldError("privacy_confirmed", "Potvrďte seznámení se zpracováním osobních údajů.")
        val revision = campaign.getAsJsonObject("revision")
        val type = revision.str("campaign_type")
        if (type in listOf("reward", "public_collection") && body.bool("terms_accepted") != true) {
            return fieldError("terms_accepted", "Přijměte podmínky sbírky.")
        }
        body.str("reward_tier_id")?.takeIf { it.isNotBlank() }?.let { rewardId ->
            val reward = revision.arr("rewards").map { it.asJsonObject }.firstOrNull { it.str("id") == rewardId }
                ?: return fieldError("reward_tier_id", "Odměna ke sbírce nepatří.")
            val minimum = reward.str("minimum_amount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            if (amount < minimum) return fieldError("amount", "Odměna je od ${minimum.stripTrailingZeros().toPlainString()} Kč.")
        }
        val account = stored.getAsJsonObject("bank_account") ?: return detail(400, "Sbírka nemá bankovní účet.")
        val number = state.fundraisingPayments.size + 1
        val token = UUID.randomUUID().toString()
        val variableSymbol = "2026" + number.toString().padStart(6, '0')
        val money = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
        val title = revision.str("title").orEmpty()
        val payment = json(
            "kind" to "pledge", "token" to token, "id" to "prispevek-$number", "status" to "pending",
            "amount" to money, "variable_symbol" to variableSymbol,
            "expires_at" to state.now().plus(14, ChronoUnit.DAYS).toString(),
            "organization_name" to campaign.getAsJsonObject("organization").str("name"),
            "context_label" to title, "account" to account.deepCopy(),
            "spayd" to "SPD*1.0*ACC:${account.str("iban")}*AM:$money*CC:CZK*X-VS:$variableSymbol*MSG:${title.take(60)}",
            "status_url" to "https://m131.example/sbirky/platby/$token/", "qr_url" to "", "pdf_url" to "",
            "campaign" to stored.str("id"), "client_request_token" to requestToken, "donor_email" to email,
            "donor_name" to body.str("donor_name").orEmpty(),
        )
        state.fundraisingPayments[token] = payment
        addPending(stored, amount)
        return created(publicJson(payment))
    }

    /**
     * FundraisingEventSupportDto of a catalogue event (by slug or id): the "fundraising" of its
     * public data (direct_support_enabled, show_campaigns_enabled, the campaigns' ids), the
     * campaigns only those that are public.
     */
    fun eventSupport(state: ServerState, call: Call, catalogue: List<ManagedEvent>, publicCampaign: (JsonObject) -> JsonObject?): Reply {
        val key = call.param("slug")
        val event = catalogue.firstOrNull { it.slug == key || it.id == key } ?: return detail(404, "Nenalezeno.")
        val organization = state.organizations[event.organizationId] ?: return detail(404, "Nenalezeno.")
        val support = event.publicInfo.get("fundraising")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val showCampaigns = support.bool("show_campaigns_enabled") == true
        val campaigns = if (!showCampaigns) emptyList() else support.arr("campaigns").mapNotNull { id ->
            state.fundraisingCampaigns[id.asString]?.takeIf { it.str("organization") == event.organizationId }?.let(publicCampaign)
        }
        return ok(json(
            "event_id" to event.id, "event_slug" to event.slug, "event_title" to event.title,
            "occurrence_id" to call.query("occurrence")?.takeIf { it.isNotBlank() },
            "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug),
            "direct_support_enabled" to (support.bool("direct_support_enabled") == true),
            "show_campaigns_enabled" to showCampaigns, "source_placement_id" to null, "campaigns" to campaigns,
        ))
    }

    fun payment(state: ServerState, call: Call): Reply =
        find(state, call.param("token"))?.let { ok(publicJson(it)) } ?: detail(404, "Nenalezeno.")

    fun cancel(state: ServerState, call: Call): Reply {
        val payment = find(state, call.param("token")) ?: return detail(404, "Nenalezeno.")
        if (payment.str("status") != "pending") return detail(400, "Platební zadání už nelze zrušit.")
        payment.addProperty("status", "cancelled")
        state.fundraisingCampaigns[payment.str("campaign")]?.let { addPending(it, BigDecimal(payment.str("amount")).negate()) }
        return ok(publicJson(payment))
    }

    /** By the token the order was issued under, or by its id. */
    private fun find(state: ServerState, key: String): JsonObject? =
        state.fundraisingPayments[key] ?: state.fundraisingPayments.values.firstOrNull { it.str("id") == key }

    private fun addPending(campaign: JsonObject, amount: BigDecimal) {
        val pending = (campaign.str("pending_amount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO) + amount
        campaign.addProperty("pending_amount", pending.setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    /** FundraisingPaymentDto: the stored order without the donor and the request token. */
    private fun publicJson(payment: JsonObject): JsonObject = payment.deepCopy().apply {
        listOf("campaign", "client_request_token", "donor_email", "donor_name").forEach { remove(it) }
        val pending = get("status").asString == "pending"
        addProperty("status_label", LABELS[get("status").asString])
        addProperty("is_payable", pending)
        addProperty("can_cancel", pending)
    }
}
