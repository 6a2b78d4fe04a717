// Stand-in for the app's server: public pledges to fundraising campaigns and their bank-transfer payment orders.
package server

import com.google.gson.JsonArray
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
    private val LABELS = mapOf("pending" to "Čeká na platbu", "cancelled" to "Zrušeno", "paid" to "Zaplaceno", "refunded" to "Vráceno")

    /** [publicCampaign] is the campaign's public form (null unless it is public), as GET public/fundraising/campaigns/{slug}/ shows it. */
    fun pledge(state: ServerState, call: Call, publicCampaign: (JsonObject) -> JsonObject?): Reply {
        val key = call.param("slug")
        val stored = state.fundraisingCampaigns.values.firstOrNull { it.str("id") == key || it.str("slug") == key }
        val campaign = stored?.let(publicCampaign) ?: return detail(404, "Nenalezeno.")
        if (campaign.bool("can_contribute") != true) return detail(400, "Do této sbírky nyní nelze přispět.")
        val body = call.body
        val requestToken = call.requireString("client_request_token")
        state.fundraisingPayments.values.firstOrNull { it.str("client_request_token") == requestToken }?.let { return created(publicJson(state, it)) }
        val amount = amountOf(call)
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
        if (stored.get("bank_account")?.isJsonObject != true) return detail(400, "Sbírka nemá bankovní účet.")
        val payment = newPayment(
            state, "pledge", amount, "campaign" to stored.str("id"), "client_request_token" to requestToken, "donor_email" to email,
            "donor_name" to body.str("donor_name").orEmpty(), "reward" to body.str("reward_tier_id")?.takeIf { it.isNotBlank() },
        )
        addPending(stored, amount)
        return created(publicJson(state, payment))
    }

    private fun amountOf(call: Call): BigDecimal {
        val amount = call.body.str("amount")?.trim()?.replace(',', '.')?.toBigDecimalOrNull() ?: fail(fieldError("amount", "Zadejte částku."))
        if (amount < BigDecimal(MINIMUM)) fail(fieldError("amount", "Nejmenší příspěvek je $MINIMUM Kč."))
        return amount
    }

    /** A new pending order of [amount] under a fresh token and variable symbol, kept. */
    private fun newPayment(state: ServerState, kind: String, amount: BigDecimal, vararg fields: Pair<String, Any?>): JsonObject {
        var number = state.fundraisingPayments.size + 1
        while (state.fundraisingPayments.values.any { it.str("id") == "prispevek-$number" }) number++
        val token = UUID.randomUUID().toString()
        val payment = json(
            "kind" to kind, "token" to token, "id" to "prispevek-$number", "status" to "pending",
            "amount" to amount.setScale(2, RoundingMode.HALF_UP).toPlainString(), "variable_symbol" to "2026" + number.toString().padStart(6, '0'),
            "expires_at" to state.now().plus(14, ChronoUnit.DAYS).toString(), "created_at" to state.now().toString(), *fields,
        )
        state.fundraisingPayments[token] = payment
        return payment
    }

    /**
     * `POST public/fundraising/events/{slug}/contributions/`: a direct contribution to the operation
     * of a catalogue event whose support takes them (direct_support_enabled): at least 50 Kč, an
     * e-mail only if valid, the privacy consent; a pending order to the organisation's bank profile.
     */
    fun contribute(state: ServerState, call: Call, catalogue: List<ManagedEvent>): Reply {
        val event = catalogue.firstOrNull { it.slug == call.param("slug") || it.id == call.param("slug") } ?: return detail(404, "Nenalezeno.")
        val support = event.publicInfo.get("fundraising")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        if (support.bool("direct_support_enabled") != true) return detail(400, "Tato akce přímou podporu nepřijímá.")
        val requestToken = call.requireString("client_request_token")
        state.fundraisingPayments.values.firstOrNull { it.str("client_request_token") == requestToken }?.let { return created(publicJson(state, it)) }
        val amount = amountOf(call)
        val email = call.body.str("donor_email")?.trim().orEmpty()
        if (email.isNotEmpty() && !email.contains("@")) return fieldError("donor_email", "Zadejte platnou e-mailovou adresu.")
        if (call.body.bool("privacy_confirmed") != true) return fieldError("privacy_confirmed", "Potvrďte seznámení se zpracováním osobních údajů.")
        val profile = state.fundraisingBankProfiles[event.organizationId] ?: return detail(400, "Spolek zatím nemá bankovní účet pro přímou podporu.")
        val payment = newPayment(
            state, "direct", amount, "organization" to event.organizationId, "context" to event.title,
            "account" to json(*listOf("iban", "account_owner", "account_prefix", "account_number", "bank_code").map { it to profile.str(it) }.toTypedArray()),
            "client_request_token" to requestToken, "donor_email" to email, "donor_name" to call.body.str("donor_name").orEmpty(),
        )
        return created(publicJson(state, payment))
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

    /** A pledge of the data file ("fundraising_payments"): its times given as minutes from the server's start. */
    fun load(state: ServerState, payment: JsonObject) {
        val now = state.now()
        payment.addProperty("created_at", now.minus(payment.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES).toString())
        payment.addProperty("expires_at", now.plus(payment.long("expires_in_minutes") ?: (14 * 24 * 60L), ChronoUnit.MINUTES).toString())
        state.fundraisingPayments[payment.str("token") ?: error("pledge without token")] = payment
    }

    fun payment(state: ServerState, call: Call): Reply =
        find(state, call.param("token"))?.let { ok(publicJson(state, it)) } ?: detail(404, "Nenalezeno.")

    /** `GET public/fundraising/payments/{token}/instructions.pdf` (the order's `pdf_url`): its payment instructions as a text PDF. */
    fun paymentPdf(state: ServerState, call: Call, pdf: (List<String>) -> ByteArray): Reply {
        val payment = publicJson(state, find(state, call.param("token")) ?: return detail(404, "Nenalezeno."))
        val account = payment.getAsJsonObject("account")
        return file(pdf(listOf("Platebni pokyny: ${payment.str("context_label")}", "Castka: ${payment.str("amount")} Kc",
            "Variabilni symbol: ${payment.str("variable_symbol")}", "IBAN: ${account.str("iban")}", "Stav: ${payment.str("status_label")}")), "application/pdf")
    }

    fun cancel(state: ServerState, call: Call): Reply {
        val payment = find(state, call.param("token")) ?: return detail(404, "Nenalezeno.")
        if (payment.str("status") != "pending") return detail(400, "Platební zadání už nelze zrušit.")
        payment.addProperty("status", "cancelled")
        state.fundraisingCampaigns[payment.str("campaign")]?.let { addPending(it, BigDecimal(payment.str("amount")).negate()) }
        return ok(publicJson(state, payment))
    }

    /** By the token the order was issued under, or by its id. */
    private fun find(state: ServerState, key: String): JsonObject? =
        state.fundraisingPayments[key] ?: state.fundraisingPayments.values.firstOrNull { it.str("id") == key }

    private fun addPending(campaign: JsonObject, amount: BigDecimal) {
        val pending = (campaign.str("pending_amount")?.toBigDecimalOrNull() ?: BigDecimal.ZERO) + amount
        campaign.addProperty("pending_amount", pending.setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    /**
     * FundraisingPaymentDto: the stored order (kind, token, id, status, amount, variable symbol,
     * expiry) with its campaign's title, organisation and bank account, the SPAYD string and links.
     */
    private fun publicJson(state: ServerState, payment: JsonObject): JsonObject {
        // A direct contribution has no campaign: its account and context are its own.
        val campaign = payment.str("campaign")?.let { state.fundraisingCampaigns.getValue(it) }
        val account = campaign?.getAsJsonObject("bank_account") ?: payment.getAsJsonObject("account")
        val title = campaign?.getAsJsonObject("revision")?.str("title") ?: payment.str("context").orEmpty()
        val token = payment.str("token")
        val pending = payment.str("status") == "pending"
        return json(
            "kind" to payment.str("kind"), "token" to token, "id" to payment.str("id"), "status" to payment.str("status"),
            "status_label" to LABELS[payment.str("status")], "is_payable" to pending, "can_cancel" to pending,
            "amount" to payment.str("amount"), "variable_symbol" to payment.str("variable_symbol"), "expires_at" to payment.str("expires_at"),
            "organization_name" to state.organizations[campaign?.str("organization") ?: payment.str("organization")]?.name, "context_label" to title,
            "account" to account.deepCopy(),
            "spayd" to "SPD*1.0*ACC:${account.str("iban")}*AM:${payment.str("amount")}*CC:CZK*X-VS:${payment.str("variable_symbol")}*MSG:${title.take(60)}",
            "status_url" to "https://m131.example/sbirky/platby/$token/", "qr_url" to "", "pdf_url" to "public/fundraising/payments/$token/instructions.pdf",
        )
    }
}

/**
 * An organisation's fundraising for its managers and treasurers: `GET organizations/{id}/fundraising/`
 * (OrganizationFundraisingOverviewDto: all its campaigns, the pledges to them), `POST
 * …/fundraising/campaigns/{c}/submit/` (a draft or returned campaign goes for review), `GET
 * …/campaigns/{c}/reports/` and `POST …/fundraising/payments/{kind}/{id}/actions/` (cancel or
 * confirm a pending pledge, refund a paid one), `PUT …/fundraising/bank-profile/`. Managers manage campaigns; managers and treasurers
 * handle the money.
 */
internal object FundraisingManagement {
    private val PAYMENT_LABELS = mapOf("pending" to "Čeká na platbu", "cancelled" to "Zrušeno", "paid" to "Zaplaceno", "refunded" to "Vráceno")

    private class Access(val organization: Organization, val canManage: Boolean, val canFinance: Boolean, val admin: Boolean)

    private fun access(state: ServerState, call: Call): Access {
        val organization = state.organizations[call.param("organizationId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val roles = call.account.rolesIn(organization.id)
        val admin = call.account.isAdmin
        val access = Access(organization, admin || Roles.MANAGER in roles, admin || Roles.MANAGER in roles || Roles.TREASURER in roles, admin)
        if (!access.canManage && !access.canFinance) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        return access
    }

    private fun campaignOf(state: ServerState, call: Call, access: Access): JsonObject =
        state.fundraisingCampaigns[call.param("campaignId")]?.takeIf { it.str("organization") == access.organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun money(value: String?): BigDecimal = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    private fun text(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** FundraisingCampaignDto of any of the organisation's campaigns: its amounts, its organisation, its pledges counted. */
    private fun campaignJson(state: ServerState, campaign: JsonObject): JsonObject = campaign.deepCopy().apply {
        remove("bank_account"); remove("reports")
        listOf("confirmed_amount", "pending_amount", "goal_amount", "percentage", "mismatch_amount", "refunded_amount")
            .forEach { if (!has(it)) addProperty(it, "0.00") }
        addProperty("committed_amount", get("confirmed_amount").asString)
        val organization = state.organizations.getValue(campaign.str("organization")!!)
        add("organization", json("id" to organization.id, "name" to organization.name, "slug" to organization.slug))
        val revision = getAsJsonObject("revision")
        // A revision's texts that the data leaves out are empty, as the app's page reads them all.
        listOf("hero_url", "reward_terms").forEach { if (revision != null && !revision.has(it)) revision.addProperty(it, "") }
        val approved = revision?.str("review_status") == "approved"
        addProperty(if (approved) "approved_revision_id" else "draft_revision_id", revision?.str("id"))
        addProperty("pledge_count", state.fundraisingPayments.values.count { it.str("campaign") == campaign.str("id") && it.str("status") != "cancelled" })
    }

    /** ManagedFundraisingPaymentDto: a pledge with its donor and the actions its status allows. */
    private fun paymentJson(state: ServerState, payment: JsonObject): JsonObject {
        val campaign = state.fundraisingCampaigns.getValue(payment.str("campaign")!!)
        val status = payment.str("status")
        return json(
            "id" to payment.str("id"), "kind" to payment.str("kind"), "campaign_id" to campaign.str("id"),
            "campaign_title" to campaign.getAsJsonObject("revision")?.str("title").orEmpty(),
            "amount" to payment.str("amount"), "received_amount" to payment.str("received_amount"),
            "variable_symbol" to payment.str("variable_symbol"), "status" to status, "status_label" to PAYMENT_LABELS[status],
            "donor_name" to payment.str("donor_name").orEmpty(), "donor_email" to payment.str("donor_email").orEmpty(),
            "expires_at" to payment.str("expires_at"), "created_at" to payment.str("created_at"),
            "can_cancel" to (status == "pending"),
            "allowed_actions" to when (status) { "pending" -> listOf("cancel", "confirm"); "paid" -> listOf("refund"); else -> emptyList() },
        )
    }

    fun overview(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        val campaigns = state.fundraisingCampaigns.values.filter { it.str("organization") == access.organization.id }
        val ids = campaigns.mapNotNull { it.str("id") }.toSet()
        val payments = state.fundraisingPayments.values.filter { it.str("campaign") in ids }.sortedByDescending { it.str("created_at") }
        val organization = access.organization
        return ok(json(
            "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug),
            "access" to json("can_manage" to access.canManage, "can_finance" to access.canFinance, "is_superadmin" to access.admin),
            "bank_profile" to state.fundraisingBankProfiles[organization.id]?.let(::bankProfileJson),
            "bank_profiles" to listOfNotNull(state.fundraisingBankProfiles[organization.id]?.let(::bankProfileJson)), "direct_support_active" to false,
            "direct_totals" to json("balance" to "0.00", "confirmed" to "0.00", "pending" to "0.00", "mismatch" to "0.00",
                "mismatch_count" to 0, "refunded" to "0.00", "reversed" to "0.00", "intent_count" to 0),
            "campaigns" to campaigns.map { campaignJson(state, it) },
            "payments" to if (access.canFinance) payments.map { paymentJson(state, it) } else emptyList(),
            "bank_imports" to state.fundraisingBankImports.values.filter { access.canFinance && it.str("organization") == organization.id },
            "bank_movements" to state.fundraisingBankMovements.values.filter { access.canFinance && it.str("organization") == organization.id }, "reports" to emptyList<Any>(),
            "report_schedule" to emptyList<Any>(), "reward_options" to json("occurrences" to emptyList<Any>(), "ticket_types" to emptyList<Any>()),
            "legal_documents" to emptyList<Any>(),
        ))
    }

    /** A Czech account number part: digits only, its weighted sum divisible by 11 (the banks' check). */
    private fun validAccountPart(value: String, length: Int): Boolean {
        if (value.length > length || value.any { !it.isDigit() }) return false
        val weights = listOf(6, 3, 7, 9, 10, 5, 8, 4, 2, 1).takeLast(length)
        return value.padStart(length, '0').map { it - '0' }.zip(weights).sumOf { (d, w) -> d * w } % 11 == 0
    }

    /**
     * `PUT organizations/{id}/fundraising/bank-profile/` (managers and treasurers): the account the
     * organisation's direct support and new campaigns are paid to. Prefix (up to 6 digits), number
     * (2–10 digits) and both passing the banks' check, a 4-digit bank code and the owner are
     * required; the IBAN is computed; a changed account waits for the platform's verification.
     */
    fun saveBankProfile(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        if (!access.canFinance) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val body = call.body
        val prefix = body.str("account_prefix")?.trim().orEmpty()
        val number = call.requireString("account_number").trim()
        val bankCode = call.requireString("bank_code").trim()
        val owner = call.requireString("account_owner").trim()
        if (!validAccountPart(prefix, 6) || number.length < 2 || !validAccountPart(number, 10)) return detail(400, "Číslo účtu není platné.")
        if (bankCode.length != 4 || bankCode.any { !it.isDigit() }) return detail(400, "Kód banky má čtyři číslice.")
        val connector = body.str("connector")?.takeIf { it.isNotBlank() } ?: "manual"
        if (connector !in listOf("manual", "fio")) return fieldError("connector", "Neznámé napojení.")
        val previous = state.fundraisingBankProfiles[access.organization.id]
        val fioToken = when {
            body.bool("clear_fio_token") == true -> ""
            !body.str("fio_token").isNullOrBlank() -> body.str("fio_token")!!
            else -> previous?.str("fio_token").orEmpty()
        }
        if (connector == "fio" && fioToken.isBlank()) return fieldError("fio_token", "Pro napojení na Fio zadejte token.")
        val bban = bankCode + prefix.padStart(6, '0') + number.padStart(10, '0')
        val check = 98 - java.math.BigInteger(bban + "123500").mod(java.math.BigInteger.valueOf(97)).toInt()
        val iban = "CZ" + check.toString().padStart(2, '0') + bban
        val organization = access.organization
        val sameAccount = previous?.str("iban") == iban
        val profile = json(
            "id" to (previous?.str("id") ?: "ucet-${organization.slug}"), "display_account" to (if (prefix.isBlank()) "" else "$prefix-") + "$number/$bankCode",
            "account_prefix" to prefix, "account_number" to number, "bank_code" to bankCode, "iban" to iban, "account_owner" to owner,
            "transparent_account_url" to body.str("transparent_account_url").orEmpty(), "connector" to connector,
            "connector_label" to if (connector == "fio") "Fio API" else "Ruční párování", "has_fio_token" to fioToken.isNotBlank(),
            "csv_column_mapping" to json(), "is_verified" to (sameAccount && previous?.bool("is_verified") == true),
            "verified_at" to if (sameAccount) previous?.str("verified_at") else null,
            "status" to if (sameAccount && previous?.bool("is_verified") == true) "verified" else "pending_review",
            "organization_id" to organization.id, "organization_name" to organization.name, "fio_token" to fioToken,
        )
        state.fundraisingBankProfiles[organization.id] = profile
        return ok(bankProfileJson(profile))
    }

    /** FundraisingBankProfileDto: the stored profile without the Fio token itself. */
    private fun bankProfileJson(profile: JsonObject): JsonObject = profile.deepCopy().apply { remove("fio_token") }

    /** GET `…/campaigns/{c}/`: one of the organisation's campaigns (FundraisingCampaignDto), as the overview lists it. */
    fun campaign(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        return ok(campaignJson(state, campaignOf(state, call, access)))
    }

    /** A draft (or returned) campaign goes for the platform's review; its revision waits for approval. */
    fun submit(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        if (!access.canManage) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val campaign = campaignOf(state, call, access)
        if (campaign.str("status") !in listOf("draft", "returned")) return detail(400, "Ke schválení lze odeslat jen rozpracovanou sbírku.")
        campaign.addProperty("status", "submitted")
        campaign.addProperty("status_label", "Čeká na schválení")
        campaign.getAsJsonObject("revision")?.apply {
            addProperty("review_status", "submitted")
            addProperty("review_status_label", "Čeká na schválení")
        }
        return ok(campaignJson(state, campaign))
    }

    private val CAMPAIGN_TYPES = mapOf("donation" to "Dar", "reward" to "Odměnová kampaň", "public_collection" to "Veřejná sbírka")
    private val REWARD_TYPES = mapOf("physical" to "Věcná odměna", "digital" to "Digitální odměna", "ticket" to "Jízdenka", "experience" to "Zážitek")

    /** The campaign of the path, which must still be a draft or returned to be edited. */
    private fun editable(state: ServerState, call: Call, access: Access): JsonObject {
        if (!access.canManage) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        val campaign = campaignOf(state, call, access)
        if (campaign.str("status") !in listOf("draft", "returned")) fail(detail(400, "Upravit lze jen rozpracovanou nebo vrácenou sbírku."))
        return campaign
    }

    /** A time of the form (ISO, with or without its offset, UTC then) as an offset date-time, or null. */
    private fun time(value: String): String? = runCatching { java.time.OffsetDateTime.parse(value).toString() }.getOrNull()
        ?: runCatching { java.time.LocalDateTime.parse(value).atOffset(java.time.ZoneOffset.UTC).toString() }.getOrNull()

    /**
     * POST (a new draft) or PUT (a draft or returned campaign) of the campaign form, multipart:
     * title, summary and purpose, a known type, a goal above zero, a start before the end, a slug of
     * lowercase letters, digits and hyphens no other campaign holds, and the organisation's bank
     * profile (or the campaign's own account); a reward campaign needs its terms, a public
     * collection its authority and certificate number. The revision is rewritten as a draft.
     */
    fun saveCampaign(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        val existing = if (call.method == "PUT") editable(state, call, access) else null
        if (!access.canManage) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val form = call.form.mapValues { it.value.trim() }
        fun required(name: String) = form[name].orEmpty().ifEmpty { fail(fieldError(name, "Toto pole je povinné.")) }
        val title = required("title")
        val summary = required("summary")
        val purpose = required("purpose")
        val type = form["campaign_type"].orEmpty()
        if (type !in CAMPAIGN_TYPES) return fieldError("campaign_type", "Neplatná hodnota \"$type\".")
        val goal = form["goal_amount"]?.replace(',', '.')?.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
            ?: return fieldError("goal_amount", "Cíl sbírky musí být kladná částka.")
        val startsAt = time(required("starts_at")) ?: return fieldError("starts_at", "Neplatné datum.")
        val endsAt = time(required("ends_at")) ?: return fieldError("ends_at", "Neplatné datum.")
        if (java.time.OffsetDateTime.parse(endsAt) <= java.time.OffsetDateTime.parse(startsAt)) return fieldError("ends_at", "Konec musí být po začátku.")
        val slug = required("slug")
        if (!slug.matches(Regex("[a-z0-9-]+"))) return fieldError("slug", "Jen malá písmena bez diakritiky, číslice a pomlčky.")
        if (state.fundraisingCampaigns.values.any { it !== existing && it.str("slug") == slug }) return fieldError("slug", "Tuto adresu už má jiná sbírka.")
        if (type == "reward") required("reward_terms")
        if (type == "public_collection") { required("collection_authority"); required("collection_certificate_number") }
        val bankId = form["bank_profile"].orEmpty()
        val profile = state.fundraisingBankProfiles[access.organization.id]?.takeIf { it.str("id") == bankId }
        val ownRevision = existing?.getAsJsonObject("revision")
        if (profile == null && (bankId.isEmpty() || ownRevision?.str("bank_profile_id") != bankId)) return fieldError("bank_profile", "Vyberte bankovní účet spolku.")
        val campaign = existing ?: json(
            "id" to UUID.randomUUID().toString(), "status" to "draft", "status_label" to "Koncept", "organization" to access.organization.id,
            "can_contribute" to false,
        ).also { state.fundraisingCampaigns[it.str("id")!!] = it }
        profile?.let { p -> campaign.add("bank_account", json(*listOf("iban", "account_owner", "account_prefix", "account_number", "bank_code").map { it to p.str(it) }.toTypedArray())) }
        campaign.addProperty("slug", slug)
        campaign.addProperty("goal_amount", text(goal))
        campaign.add("revision", json(
            "id" to (ownRevision?.str("id") ?: "rev-$slug"), "revision_number" to (ownRevision?.get("revision_number")?.asInt ?: 1),
            "title" to title, "summary" to summary, "story" to form["story"].orEmpty(), "purpose" to purpose,
            "campaign_type" to type, "campaign_type_label" to CAMPAIGN_TYPES[type], "goal_amount" to text(goal),
            "starts_at" to startsAt, "ends_at" to endsAt, "bank_profile_id" to bankId, "reward_terms" to form["reward_terms"].orEmpty(),
            "collection_authority" to form["collection_authority"].orEmpty(),
            "collection_certificate_number" to form["collection_certificate_number"].orEmpty(),
            "review_status" to "draft", "review_status_label" to "Koncept", "rewards" to (ownRevision?.arr("rewards") ?: JsonArray()),
        ))
        return if (existing == null) created(campaignJson(state, campaign)) else ok(campaignJson(state, campaign))
    }

    /**
     * POST or PUT `…/campaigns/{c}/rewards/` of an editable campaign: a name and description, a
     * known type, a minimum of at least the smallest pledge, a quantity limit of at least one or
     * none, and for a ticket the occurrences it is valid on. FundraisingRewardDto.
     */
    fun saveReward(state: ServerState, call: Call): Reply {
        val revision = editable(state, call, access(state, call)).getAsJsonObject("revision")
        val rewards = revision.arr("rewards").also { revision.add("rewards", it) }
        val existing = if (call.method == "PUT") rewards.map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("rewardId") }
            ?: return detail(404, "Nenalezeno.", "not_found") else null
        val body = call.body
        val name = call.requireString("name").trim()
        val type = body.str("reward_type").orEmpty()
        if (type !in REWARD_TYPES) return fieldError("reward_type", "Neplatná hodnota \"$type\".")
        val minimum = body.str("minimum_amount")?.replace(',', '.')?.toBigDecimalOrNull()?.takeIf { it >= BigDecimal(50) }
            ?: return fieldError("minimum_amount", "Odměna může být nejdříve od 50 Kč.")
        val limit = body.get("quantity_limit")?.takeUnless { it.isJsonNull }?.asInt
        if (limit != null && limit < 1) return fieldError("quantity_limit", "Počet kusů musí být alespoň 1.")
        if (type == "ticket" && body.arr("eligible_occurrences").size() == 0) return fieldError("eligible_occurrences", "Vyberte termíny, na které jízdenka platí.")
        val reward = json(
            "id" to (existing?.str("id") ?: UUID.randomUUID().toString()), "name" to name, "description" to body.str("description").orEmpty(),
            "reward_type" to type, "reward_type_label" to REWARD_TYPES[type], "minimum_amount" to text(minimum),
            "quantity_limit" to limit, "available_quantity" to limit, "fulfilment_due_at" to body.str("fulfilment_due_at").orEmpty(),
            "delivery_method" to body.str("delivery_method").orEmpty(), "allowed_countries" to body.arr("allowed_countries"),
            "shipping_included" to (body.bool("shipping_included") ?: true), "is_active" to (body.bool("is_active") ?: true),
            "eligible_occurrence_ids" to body.arr("eligible_occurrences"), "eligible_ticket_type_ids" to body.arr("eligible_ticket_types"),
        )
        if (existing != null) rewards.set(rewards.indexOf(existing), reward) else rewards.add(reward)
        return if (existing == null) created(reward) else ok(reward)
    }

    /** DELETE a reward of an editable campaign; 204. */
    fun deleteReward(state: ServerState, call: Call): Reply {
        val rewards = editable(state, call, access(state, call)).getAsJsonObject("revision").arr("rewards")
        rewards.firstOrNull { it.asJsonObject.str("id") == call.param("rewardId") }?.let(rewards::remove) ?: return detail(404, "Nenalezeno.", "not_found")
        return noContent()
    }

    private val REPORT_KINDS = mapOf("interim" to "Průběžná zpráva", "final" to "Závěrečná zpráva")
    private val REPORT_STATUSES = mapOf("draft" to "Rozpracovaná", "submitted" to "Odeslaná ke schválení", "approved" to "Schválená", "returned" to "Vrácená")

    /**
     * FundraisingReportListDto: the campaign's reports (its "reports": kind, status, period, outcome,
     * co-financing, lines, documents), their amounts from the campaign's own: received is the
     * confirmed amount, refunded the refunded one, remaining what neither the received money nor
     * the co-financing covers of the goal. Only a draft or returned report can be edited; a manager
     * passes it on for the platform's check (manager_approve). The schedule is the revision's
     * report_due_at (its date) as a deadline, with the report filed for it (its reporting_deadline)
     * and that report's status, or "missing".
     */
    fun reports(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val campaign = campaignOf(state, call, access)
        val revision = campaign.getAsJsonObject("revision")
        val schedule = listOfNotNull(revision?.str("report_due_at")?.take(10)?.let { deadline ->
            val filed = campaign.arr("reports").map { it.asJsonObject }.firstOrNull { it.str("reporting_deadline") == deadline }
            json("campaign_id" to campaign.str("id"), "campaign_title" to revision.str("title").orEmpty(), "deadline" to deadline,
                "report_id" to filed?.str("id"), "status" to (filed?.str("status") ?: "missing"))
        })
        return ok(json("results" to campaign.arr("reports").map { reportJson(campaign, it.asJsonObject, access) }, "schedule" to schedule))
    }

    private fun finance(state: ServerState, call: Call): Access =
        access(state, call).also { if (!it.canFinance) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied")) }

    private fun editableReport(campaign: JsonObject, call: Call): JsonObject {
        val report = campaign.arr("reports").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("reportId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (report.str("status") !in listOf("draft", "returned")) fail(detail(400, "Upravit lze jen rozpracovanou nebo vrácenou zprávu."))
        return report
    }

    private fun reportJson(campaign: JsonObject, r: JsonObject, access: Access): JsonObject {
        val received = money(r.str("received_amount") ?: campaign.str("confirmed_amount"))
        val cofinancing = money(r.str("organization_cofinancing"))
        val status = r.str("status") ?: "draft"
        val editable = status in listOf("draft", "returned")
        return json(
            "id" to r.str("id"), "campaign_id" to campaign.str("id"), "campaign_title" to campaign.getAsJsonObject("revision")?.str("title").orEmpty(),
            "organization_id" to access.organization.id, "organization_name" to access.organization.name,
            "kind" to r.str("kind"), "kind_label" to REPORT_KINDS[r.str("kind")], "reporting_deadline" to r.str("reporting_deadline"),
            "period_from" to r.str("period_from"), "period_until" to r.str("period_until"),
            "received_amount" to text(received), "refunded_amount" to text(money(r.str("refunded_amount") ?: campaign.str("refunded_amount"))),
            "organization_cofinancing" to text(cofinancing),
            "remaining_amount" to text((money(campaign.str("goal_amount")) - received - cofinancing).max(BigDecimal.ZERO)),
            "outcome" to r.str("outcome").orEmpty(), "status" to status, "status_label" to REPORT_STATUSES[status],
            "can_edit" to editable, "allowed_actions" to if (editable && access.canManage) listOf("manager_approve") else emptyList(),
            "lines" to r.arr("lines"),
            "documents" to r.arr("documents").map { it.asJsonObject.deepCopy().apply { remove("content"); remove("mime_type") } }, "manager_approved_at" to r.str("manager_approved_at"),
        )
    }

    /**
     * POST (a new draft) or PUT (a draft or returned report) of the report form: a known kind, both
     * dates of the period (from not after until) and a co-financing of zero or more.
     */
    fun saveReport(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val campaign = campaignOf(state, call, access)
        val existing = if (call.method == "PUT") editableReport(campaign, call) else null
        val body = call.body
        val kind = body.str("kind").orEmpty()
        if (kind !in REPORT_KINDS) return fieldError("kind", "Neplatná hodnota \"$kind\".")
        val from = runCatching { java.time.LocalDate.parse(call.requireString("period_from").trim()) }.getOrNull() ?: return fieldError("period_from", "Neplatné datum.")
        val until = runCatching { java.time.LocalDate.parse(call.requireString("period_until").trim()) }.getOrNull() ?: return fieldError("period_until", "Neplatné datum.")
        // A check across both fields: DRF answers it under non_field_errors.
        if (until < from) return Reply(400, json("non_field_errors" to listOf("Konec období musí být po jeho začátku.")))
        fun amount(field: String) = body.str(field)?.replace(',', '.')?.ifBlank { "0" }?.toBigDecimalOrNull()?.takeIf { it >= BigDecimal.ZERO }
        val cofinancing = amount("organization_cofinancing") ?: return fieldError("organization_cofinancing", "Zadejte částku.")
        val received = amount("received_amount") ?: return fieldError("received_amount", "Zadejte částku.")
        val refunded = amount("refunded_amount") ?: return fieldError("refunded_amount", "Zadejte částku.")
        val report = existing ?: json("id" to UUID.randomUUID().toString(), "status" to "draft", "documents" to emptyList<Any>())
            .also { r -> campaign.arr("reports").also { campaign.add("reports", it) }.add(r) }
        report.addProperty("kind", kind)
        report.addProperty("period_from", from.toString())
        report.addProperty("period_until", until.toString())
        report.addProperty("organization_cofinancing", text(cofinancing))
        report.addProperty("received_amount", text(received))
        report.addProperty("refunded_amount", text(refunded))
        report.addProperty("reporting_deadline", body.str("reporting_deadline").orEmpty().takeIf { kind == "interim" })
        report.addProperty("outcome", body.str("outcome").orEmpty())
        // The lines in their order, each with its id (a new line gets the next one) and its amount as money.
        var nextLine = state.fundraisingCampaigns.values.flatMap { c -> c.arr("reports").flatMap { it.asJsonObject.arr("lines") } }
            .maxOfOrNull { it.asJsonObject.get("id")?.takeIf { id -> id.isJsonPrimitive }?.asLong ?: 0L } ?: 0L
        report.add("lines", toJson(body.arr("lines").mapIndexed { position, element ->
            val line = element.asJsonObject
            json("id" to (line.get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: ++nextLine), "label" to line.str("label").orEmpty(),
                "amount" to text(money(line.str("amount")?.replace(',', '.'))), "note" to line.str("note").orEmpty(), "position" to position)
        }))
        val answer = reportJson(campaign, report, access)
        return if (existing == null) created(answer) else ok(answer)
    }

    /** DELETE a draft report; 204. */
    fun deleteReport(state: ServerState, call: Call): Reply {
        val campaign = campaignOf(state, call, finance(state, call))
        val report = editableReport(campaign, call)
        if (report.str("status") != "draft") return detail(400, "Smazat lze jen koncept zprávy.")
        campaign.arr("reports").remove(report)
        return noContent()
    }

    /** POST …/reports/{r}/actions/: a manager's "manager_approve" sends a draft or returned report to the platform's check. */
    fun reportAction(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val campaign = campaignOf(state, call, access)
        val action = call.requireString("action")
        if (action != "manager_approve") return fieldError("action", "Neznámá akce.")
        if (!access.canManage) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val report = editableReport(campaign, call)
        report.addProperty("status", "submitted")
        report.addProperty("manager_approved_at", java.time.OffsetDateTime.now().toString())
        return ok(reportJson(campaign, report, access))
    }

    /** POST …/reports/{r}/documents/ (multipart: the file "document", its "label", "is_public" 1 or 0) of an editable report. */
    fun uploadReportDocument(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val campaign = campaignOf(state, call, access)
        val report = editableReport(campaign, call)
        val fileName = call.form["document"].orEmpty().ifBlank { return fieldError("document", "Vyberte soubor.") }
        val id = UUID.randomUUID().toString()
        val upload = call.fileParts("document").firstOrNull()
        report.arr("documents").also { report.add("documents", it) }.add(json(
            "id" to id, "label" to call.form["label"].orEmpty().ifBlank { fileName }, "is_public" to (call.form["is_public"] == "1"),
            "url" to "fundraising/report-documents/$id/", "created_at" to java.time.OffsetDateTime.now().toString(),
            "mime_type" to upload?.contentType, "content" to upload?.bytes?.let { java.util.Base64.getEncoder().encodeToString(it) },
        ))
        return created(reportJson(campaign, report, access))
    }

    /**
     * GET `fundraising/report-documents/{id}/` (a document's `url`): the uploaded file, for the managers and
     * treasurers of the campaign's organisation (and the admin).
     */
    fun reportDocument(state: ServerState, call: Call): Reply {
        for (campaign in state.fundraisingCampaigns.values) {
            val document = campaign.arr("reports").flatMap { it.asJsonObject.arr("documents") }.map { it.asJsonObject }
                .firstOrNull { it.str("id") == call.param("documentId") } ?: continue
            val roles = call.account.rolesIn(campaign.str("organization").orEmpty())
            if (!call.account.isAdmin && Roles.MANAGER !in roles && Roles.TREASURER !in roles) break
            return file(java.util.Base64.getDecoder().decode(document.str("content").orEmpty()), document.str("mime_type") ?: "application/octet-stream")
        }
        return detail(404, "Nenalezeno.", "not_found")
    }

    /** DELETE a document of an editable report; 204. */
    fun deleteReportDocument(state: ServerState, call: Call): Reply {
        val report = editableReport(campaignOf(state, call, finance(state, call)), call)
        val documents = report.arr("documents")
        documents.firstOrNull { it.asJsonObject.str("id") == call.param("documentId") }?.let(documents::remove) ?: return detail(404, "Nenalezeno.", "not_found")
        return noContent()
    }

    private val MOVEMENT_LABELS = mapOf("matched" to "Spárováno", "unmatched" to "Nespárováno", "ignored" to "Ignorováno", "returned" to "Vráceno plátci")

    /** The text of a multipart body's part [name] (a file's content too), or null. */
    private fun part(call: Call, name: String): String? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return null
        return String(call.bytes, Charsets.UTF_8).split("--$boundary")
            .firstOrNull { Regex("name=\"([^\"]*)\"").find(it.substringBefore("\r\n\r\n"))?.groupValues?.get(1) == name }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")
    }

    /**
     * The incoming movements of a CSV statement: a header row naming booked_at, amount, currency,
     * variable_symbol, counterparty_name, counterparty_account, message (separated by ; or ,), then a
     * row a movement; outgoing (negative) amounts are left out.
     */
    private fun csvMovements(text: String, iban: String): List<JsonObject> {
        val lines = text.lines().filter { it.isNotBlank() }
        if (lines.isEmpty()) fail(fieldError("statement", "Výpis je prázdný."))
        val separator = if (';' in lines.first()) ';' else ','
        val header = lines.first().split(separator).map { it.trim().lowercase() }
        if ("amount" !in header || "booked_at" !in header) fail(fieldError("statement", "Výpis nemá sloupce booked_at a amount."))
        return lines.drop(1).mapNotNull { line ->
            val cells = header.zip(line.split(separator).map { it.trim() }).toMap()
            val amount = cells["amount"]?.replace(',', '.')?.toBigDecimalOrNull() ?: fail(fieldError("statement", "Neplatná částka: $line"))
            if (amount <= BigDecimal.ZERO) return@mapNotNull null
            json(
                "booked_at" to cells["booked_at"].orEmpty(), "amount" to text(amount), "currency" to cells["currency"].orEmpty().ifBlank { "CZK" },
                "target_iban" to iban, "variable_symbol" to cells["variable_symbol"].orEmpty(), "counterparty_name" to cells["counterparty_name"].orEmpty(),
                "counterparty_account" to cells["counterparty_account"].orEmpty(), "message" to cells["message"].orEmpty(),
            )
        }
    }

    /** A pending pledge to one of the organisation's campaigns with the movement's variable symbol and amount: paid now. */
    private fun matchMovement(state: ServerState, organizationId: String, movement: JsonObject): Boolean {
        val payment = state.fundraisingPayments.values.firstOrNull {
            it.str("status") == "pending" && it.str("variable_symbol") == movement.str("variable_symbol") &&
                money(it.str("amount")).compareTo(money(movement.str("amount"))) == 0 &&
                state.fundraisingCampaigns[it.str("campaign")]?.str("organization") == organizationId
        }
        val status = if (payment != null) "matched" else "unmatched"
        movement.addProperty("status", status)
        movement.addProperty("status_label", MOVEMENT_LABELS[status])
        movement.add("allowed_actions", toJson(if (payment != null) emptyList() else listOf("retry", "ignored", "returned")))
        if (payment == null) return false
        val campaign = state.fundraisingCampaigns.getValue(payment.str("campaign")!!)
        val amount = money(payment.str("amount"))
        campaign.addProperty("pending_amount", text(money(campaign.str("pending_amount")) - amount))
        campaign.addProperty("confirmed_amount", text(money(campaign.str("confirmed_amount")) + amount))
        payment.addProperty("received_amount", text(amount))
        payment.addProperty("status", "paid")
        movement.addProperty("matched_target", payment.str("id"))
        return true
    }

    /**
     * POST O/fundraising/bank-imports/ (multipart: the statement file, import_format, commit 1 or 0),
     * managers and treasurers, once the organisation has a bank profile: the statement's incoming
     * movements (CSV); with commit each new one is kept and paired with a pending pledge by its
     * variable symbol and amount, a movement already imported (same day, amount, symbol and account)
     * counted as a duplicate.
     */
    fun importStatement(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val organizationId = access.organization.id
        val profile = state.fundraisingBankProfiles[organizationId] ?: return detail(400, "Nejprve uložte bankovní účet sbírek.")
        val format = call.form["import_format"].orEmpty()
        if (format != "csv") return detail(400, if (format == "camt053") "Výpis CAMT.053 zatím nelze načíst, použijte CSV." else "Neznámý formát výpisu.")
        val content = part(call, "statement") ?: return fieldError("statement", "Vyberte soubor výpisu.")
        val movements = csvMovements(content, profile.str("iban").orEmpty())
        val commit = call.form["commit"] == "1"
        var created = 0
        var matched = 0
        var duplicates = 0
        val batch = if (!commit) null else json(
            "id" to UUID.randomUUID().toString(), "import_format" to format, "import_format_label" to "CSV", "status" to "imported",
            "row_count" to movements.size, "created_at" to java.time.OffsetDateTime.now().toString(), "organization" to organizationId,
        ).also { state.fundraisingBankImports[it.str("id")!!] = it }
        if (commit) movements.forEach { m ->
            val key = listOf("booked_at", "amount", "variable_symbol", "counterparty_account")
            if (state.fundraisingBankMovements.values.any { old -> old.str("organization") == organizationId && key.all { old.str(it) == m.str(it) } }) {
                duplicates++
                return@forEach
            }
            val movement = m.deepCopy().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("organization", organizationId); remove("target_iban")
            }
            state.fundraisingBankMovements[movement.str("id")!!] = movement
            created++
            if (matchMovement(state, organizationId, movement)) matched++
        }
        return ok(json(
            "source_hash" to java.security.MessageDigest.getInstance("SHA-256").digest(content.toByteArray()).joinToString("") { "%02x".format(it) },
            "row_count" to movements.size, "movements" to movements, "committed" to commit,
            "counters" to json("created" to created, "matched" to matched, "duplicates" to duplicates), "import" to batch,
        ))
    }

    /**
     * POST O/fundraising/bank-movements/{m}/actions/ of an unmatched movement: "retry" pairs it again
     * (refused while no pending pledge fits), "ignored" or "returned" (the money sent back) settle it
     * with the note.
     */
    fun movementAction(state: ServerState, call: Call): Reply {
        val access = finance(state, call)
        val movement = state.fundraisingBankMovements[call.param("movementId")]?.takeIf { it.str("organization") == access.organization.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        if (movement.str("status") != "unmatched") return detail(400, "Pohyb už je vyřízený.")
        val action = call.requireString("action")
        when (action) {
            "retry" -> if (!matchMovement(state, access.organization.id, movement)) return detail(400, "K pohybu se nenašla žádná čekající platba.")
            "ignored", "returned" -> {
                movement.addProperty("status", action)
                movement.addProperty("status_label", MOVEMENT_LABELS[action])
                movement.add("allowed_actions", toJson(emptyList<String>()))
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
        movement.addProperty("resolution_action", action)
        movement.addProperty("resolution_note", call.body.str("note").orEmpty())
        return ok(movement)
    }

    /**
     * GET system/fundraising/reviews/ (superusers): revisions waiting for approval, approved
     * campaigns waiting to be made public, bank profiles waiting for verification and reports passed
     * on by the organisations' managers.
     */
    fun reviewQueue(state: ServerState): Reply {
        val campaigns = state.fundraisingCampaigns.values
        fun organization(c: JsonObject) = state.organizations.getValue(c.str("organization")!!)
        return ok(json(
            "reviews" to campaigns.filter { it.getAsJsonObject("revision")?.str("review_status") == "submitted" }.map { c ->
                val revision = c.getAsJsonObject("revision")
                json(
                    "revision_id" to revision.str("id"), "campaign_id" to c.str("id"), "organization_id" to organization(c).id,
                    "organization_name" to organization(c).name, "campaign_status" to c.str("status"), "campaign_status_label" to c.str("status_label"),
                    "revision" to revision, "can_publish" to false,
                )
            },
            "publication_queue" to campaigns.filter { it.str("status") == "approved" }.map { campaignJson(state, it) },
            "bank_profiles" to state.fundraisingBankProfiles.values.filter { it.str("status") == "pending_review" }.map(::bankProfileJson),
            "reports" to campaigns.flatMap { c ->
                val access = Access(organization(c), canManage = false, canFinance = true, admin = true)
                c.arr("reports").map { it.asJsonObject }.filter { it.str("status") == "submitted" }.map { reportJson(c, it, access) }
            },
        ))
    }

    private fun setStatus(item: JsonObject, status: String, label: String, key: String = "status") {
        item.addProperty(key, status)
        item.addProperty("${key}_label", label)
    }

    /**
     * POST system/fundraising/reviews/{revisionId}/ {decision, reason}: a submitted revision is
     * approved (its campaign then waits to be made public) or returned to the organisation with the
     * reason, which returning requires.
     */
    fun reviewRevision(state: ServerState, call: Call): Reply {
        val campaign = state.fundraisingCampaigns.values.firstOrNull { it.getAsJsonObject("revision")?.str("id") == call.param("revisionId") }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val revision = campaign.getAsJsonObject("revision")
        if (revision.str("review_status") != "submitted") return detail(400, "Revize nečeká na schválení.")
        val reason = call.body.str("reason").orEmpty().trim()
        when (call.requireString("decision")) {
            "approved" -> { setStatus(revision, "approved", "Schváleno", "review_status"); setStatus(campaign, "approved", "Schváleno, čeká na zveřejnění") }
            "returned" -> {
                if (reason.isEmpty()) return fieldError("reason", "Uveďte důvod vrácení.")
                setStatus(revision, "returned", "Vráceno", "review_status"); setStatus(campaign, "returned", "Vráceno k úpravě")
                revision.addProperty("review_reason", reason)
            }
            else -> return fieldError("decision", "Neznámé rozhodnutí.")
        }
        return ok(campaignJson(state, campaign))
    }

    /** POST system/fundraising/campaigns/{c}/visibility/ {status, reason}: an approved campaign is made public ("approved": active, open to pledges) or rejected. */
    fun setVisibility(state: ServerState, call: Call): Reply {
        val campaign = state.fundraisingCampaigns[call.param("campaignId")] ?: return detail(404, "Nenalezeno.", "not_found")
        if (campaign.str("status") != "approved") return detail(400, "Zveřejnit lze jen schválenou sbírku.")
        when (call.requireString("status")) {
            "approved" -> { setStatus(campaign, "active", "Probíhá"); campaign.addProperty("can_contribute", true) }
            "rejected" -> setStatus(campaign, "rejected", "Zamítnuto")
            else -> return fieldError("status", "Neznámý stav.")
        }
        return ok(campaignJson(state, campaign))
    }

    /** POST system/fundraising/bank-profiles/{p}/ {action}: a profile waiting for review is verified ("approved") or rejected. */
    fun reviewBankProfile(state: ServerState, call: Call): Reply {
        val profile = state.fundraisingBankProfiles.values.firstOrNull { it.str("id") == call.param("profileId") } ?: return detail(404, "Nenalezeno.", "not_found")
        if (profile.str("status") != "pending_review") return detail(400, "Účet nečeká na ověření.")
        when (call.requireString("action")) {
            "approved" -> { profile.addProperty("status", "verified"); profile.addProperty("is_verified", true); profile.addProperty("verified_at", java.time.OffsetDateTime.now().toString()) }
            "rejected" -> profile.addProperty("status", "rejected")
            else -> return fieldError("action", "Neznámá akce.")
        }
        return ok(bankProfileJson(profile))
    }

    /** POST system/fundraising/reports/{r}/ {action}: a report passed on by its manager is approved or returned. */
    fun reviewReport(state: ServerState, call: Call): Reply {
        val campaign = state.fundraisingCampaigns.values.firstOrNull { c -> c.arr("reports").any { it.asJsonObject.str("id") == call.param("reportId") } }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val report = campaign.arr("reports").map { it.asJsonObject }.first { it.str("id") == call.param("reportId") }
        if (report.str("status") != "submitted") return detail(400, "Zpráva nečeká na kontrolu.")
        val action = call.requireString("action")
        if (action !in listOf("approved", "returned")) return fieldError("action", "Neznámá akce.")
        report.addProperty("status", action)
        if (action == "approved") report.addProperty("approved_at", java.time.OffsetDateTime.now().toString())
        return ok(reportJson(campaign, report, Access(state.organizations.getValue(campaign.str("organization")!!), canManage = false, canFinance = true, admin = true)))
    }

    /**
     * The organisation's own handling of a pledge: "confirm" (the money arrived: paid, counted as
     * confirmed), "cancel" (a pending one), "refund" (a paid one, amount at most what was received).
     */
    fun paymentAction(state: ServerState, call: Call): Reply {
        val access = access(state, call)
        if (!access.canFinance) return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        val payment = state.fundraisingPayments.values.firstOrNull { it.str("id") == call.param("paymentId") && it.str("kind") == call.param("kind") }
            ?.takeIf { state.fundraisingCampaigns[it.str("campaign")]?.str("organization") == access.organization.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val campaign = state.fundraisingCampaigns.getValue(payment.str("campaign")!!)
        val amount = money(payment.str("amount"))
        fun add(key: String, value: BigDecimal) = campaign.addProperty(key, text(money(campaign.str(key)) + value))
        when (val action = call.requireString("action")) {
            "confirm", "cancel" -> {
                if (payment.str("status") != "pending") return detail(400, "Platba už nečeká na úhradu.")
                add("pending_amount", amount.negate())
                if (action == "confirm") {
                    add("confirmed_amount", amount)
                    payment.addProperty("received_amount", text(amount))
                }
                payment.addProperty("status", if (action == "confirm") "paid" else "cancelled")
            }
            "refund" -> {
                if (payment.str("status") != "paid") return detail(400, "Vrátit lze jen zaplacenou platbu.")
                val refund = call.body.str("amount")?.toBigDecimalOrNull() ?: money(payment.str("received_amount"))
                if (refund <= BigDecimal.ZERO || refund > money(payment.str("received_amount"))) return fieldError("amount", "Vrátit lze nejvýše přijatou částku.")
                add("confirmed_amount", refund.negate())
                add("refunded_amount", refund)
                payment.addProperty("status", "refunded")
            }
            else -> return fieldError("action", "Neznámá akce.")
        }
        return ok(paymentJson(state, payment))
    }
}
