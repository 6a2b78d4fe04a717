// Stand-in for the app's server: an organisation's governance (dashboard, members and their roles, contacts and member SMS) and the trash.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The governance endpoints; M131Server checks the caller's roles in the organisation and hands
 * over the organisation and those roles. A member's membership id is the account's id (one
 * membership per organisation).
 */
internal object Governance {
    /** MembershipUpdateRequest's role flags and the roles they stand for. */
    private val ROLE_FIELDS = linkedMapOf(
        "is_manager" to Roles.MANAGER, "is_dispatcher" to Roles.DISPATCHER, "is_inspector" to Roles.INSPECTOR,
        "is_driver" to Roles.DRIVER, "is_treasurer" to Roles.TREASURER, "can_manage_volunteers" to Roles.VOLUNTEER_MANAGER,
        "can_edit_profile" to Roles.PROFILE_EDITOR,
    )
    private val ROLE_HELP = mapOf(
        "is_manager" to "Spravuje spolek, členy a nastavení.", "is_dispatcher" to "Řídí jízdy a akce.",
        "is_inspector" to "Kontroluje jízdenky.", "is_driver" to "Vede vlak.", "is_treasurer" to "Spravuje sbírky.",
        "can_manage_volunteers" to "Spravuje dobrovolníky.", "can_edit_profile" to "Upravuje profil a weby spolku.",
    )
    const val SMS_MAX_LENGTH = 402
    private const val SMS_MAX_PARTS = 6
    private const val PURGE_AFTER_DAYS = 30L

    private fun members(state: ServerState, organization: Organization): List<Pair<Account, Membership>> =
        state.accounts.values.mapNotNull { a -> a.memberships.firstOrNull { it.organizationId == organization.id }?.let { a to it } }

    /** GovernanceMemberDto. */
    private fun memberJson(account: Account, membership: Membership): JsonObject = json(
        "id" to account.id, "user_id" to account.id, "username" to (account.username ?: account.email),
        "name" to account.displayName, "email" to account.email, "phone" to account.phone,
        *ROLE_FIELDS.map { (field, role) -> field to (role in membership.roles) }.toTypedArray(),
        "is_active" to membership.active,
    )

    /**
     * GovernanceDashboardDto for any member: the organisation, the caller's capabilities there and the
     * role help; the members only for a manager (invitations are not kept, so none).
     */
    fun dashboard(state: ServerState, organization: Organization, roles: Set<String>): Reply = ok(json(
        "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug,
            "is_sandbox" to (organization.profile.bool("is_sandbox") ?: false)),
        "capabilities" to json(*ROLE_FIELDS.map { (field, role) -> field to (role in roles) }.toTypedArray()),
        "role_help" to ROLE_HELP,
        "members" to if (Roles.MANAGER in roles) members(state, organization).map { (a, m) -> memberJson(a, m) } else emptyList(),
        "invitations" to emptyList<Any>(),
    ))

    /**
     * The role flags the manager sent replace the member's roles; the organisation keeps at least one
     * active manager (else 400). 404 for an account that is no member. Answers GovernanceMemberDto.
     */
    fun updateMembership(state: ServerState, call: Call, organization: Organization): Reply {
        val account = call.param("membershipId").toLongOrNull()?.let { state.accounts[it] }
        val membership = account?.memberships?.firstOrNull { it.organizationId == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val roles = membership.roles.toMutableSet()
        ROLE_FIELDS.forEach { (field, role) ->
            when (call.body.bool(field)) {
                true -> roles += role
                false -> roles -= role
                null -> {}
            }
        }
        val otherManagers = members(state, organization).count { (a, m) -> a !== account && m.active && Roles.MANAGER in m.roles }
        if (Roles.MANAGER !in roles && otherManagers == 0) fail(detail(400, "Spolek musí mít alespoň jednoho vedoucího.", "last_manager"))
        membership.roles = roles
        return ok(memberJson(account, membership))
    }

    /** OrganizationContactsDto: the active members with their contacts, the SMS limits and channels. */
    fun contacts(state: ServerState, organization: Organization): Reply = ok(json(
        "organization_id" to organization.id, "organization_name" to organization.name,
        "results" to members(state, organization).filter { it.second.active }.map { (a, m) -> memberJson(a, m) },
        "sms_max_length" to SMS_MAX_LENGTH, "sms_max_parts" to SMS_MAX_PARTS,
        "message_channels" to listOf(json("value" to "sms", "label" to "SMS")),
    ))

    /**
     * MemberSmsRequest to an active member with a phone (else 400), at most [SMS_MAX_LENGTH]
     * characters over the "sms" channel; kept in the SMS outbox. Answers MemberSmsResponseDto.
     */
    fun sendSms(state: ServerState, call: Call, organization: Organization): Reply {
        val text = call.requireString("text").trim()
        if (text.length > SMS_MAX_LENGTH) fail(fieldError("text", "Zpráva může mít nejvýše $SMS_MAX_LENGTH znaků."))
        val channel = call.body.str("message_channel") ?: "sms"
        if (channel != "sms") fail(fieldError("message_channel", "Neplatná hodnota \"$channel\"."))
        val account = call.body.long("membership_id")?.let { state.accounts[it] }
            ?.takeIf { a -> a.memberships.any { it.organizationId == organization.id && it.active } }
            ?: fail(fieldError("membership_id", "Člen nenalezen."))
        if (account.phone.isBlank()) fail(detail(400, "Člen nemá uvedený telefon.", "no_phone"))
        state.smsOutbox += account.phone to text
        return ok(json("ok" to true, "id" to UUID.randomUUID().toString(), "status" to "queued", "recipient_name" to account.displayName))
    }

    /** OrganizationProfileDto's profile fields and the values the app assumes for the missing ones. */
    private val PROFILE_TEXT = linkedMapOf(
        "short_description" to "", "contact_email" to "", "contact_phone" to "", "support_url" to "", "volunteer_email" to "",
        "private_ride_email" to "", "x_url" to "", "facebook_url" to "", "facebook_group_url" to "", "instagram_url" to "",
        "tiktok_url" to "", "youtube_url" to "", "reservation_system" to "internal", "external_reservation_url" to "",
        "external_ticket_url" to "", "route_color" to "#A51F1C", "profile_primary_color" to "#7D1715",
        "profile_accent_color" to "#DCA842", "profile_background_color" to "#F8F5ED", "profile_surface_color" to "#EEE4D1",
        "profile_text_color" to "#251711", "profile_heading_font" to "heritage", "profile_body_font" to "system",
        "profile_background_position" to "center", "profile_content" to "", "logo_url" to "", "profile_background_url" to "",
    )
    private val PROFILE_LISTS = listOf("profile_section_order", "profile_visible_sections")
    /** Fields the profile editor may change (logo and background come by upload). */
    private val PROFILE_WRITABLE = PROFILE_TEXT.keys - setOf("logo_url", "profile_background_url", "route_color")

    /** A manager, or a dispatcher who may edit the profile (else 403). */
    fun requireProfileEditor(roles: Set<String>, account: Account) {
        if (!account.isAdmin && Roles.MANAGER !in roles && !(Roles.DISPATCHER in roles && Roles.PROFILE_EDITOR in roles)) {
            fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        }
    }

    /** OrganizationProfileDto from the organisation's stored profile. */
    private fun profileJson(organization: Organization): JsonObject {
        val p = organization.profile
        return json("id" to organization.id, "name" to organization.name, "slug" to organization.slug).apply {
            PROFILE_TEXT.forEach { (key, default) -> addProperty(key, p.str(key) ?: default) }
            add("founded_year", toJson(p.long("founded_year")))
            PROFILE_LISTS.forEach { key -> add(key, p.arr(key).deepCopy()) }
            addProperty("profile_background_overlay", p.long("profile_background_overlay") ?: 86)
            addProperty("profile_is_published", p.bool("profile_is_published") ?: false)
        }
    }

    /** OrganizationProfileResponseDto: the profile, no media kept, the reservation choice for a manager. */
    fun profile(organization: Organization, roles: Set<String>): Reply = ok(json(
        "profile" to profileJson(organization), "media" to emptyList<Any>(), "can_manage_reservation_system" to (Roles.MANAGER in roles),
    ))

    /**
     * The profile fields sent are stored (texts trimmed; `founded_year` a year between 1800 and this
     * year or null, else 400; `reservation_system` internal or external). Answers OrganizationProfileSaveResponseDto.
     */
    fun updateProfile(state: ServerState, call: Call, organization: Organization): Reply {
        val body = call.body
        val year = body.get("founded_year")?.takeUnless { it.isJsonNull }?.let { it.asString.toIntOrNull() ?: fail(fieldError("founded_year", "Zadejte platné celé číslo.")) }
        val thisYear = Instant.now(state.clock).atZone(state.zone).year
        if (year != null && year !in 1800..thisYear) fail(fieldError("founded_year", "Rok založení musí být mezi 1800 a $thisYear."))
        body.str("reservation_system")?.let { if (it !in setOf("internal", "external")) fail(fieldError("reservation_system", "Neplatná hodnota \"$it\".")) }
        val p = organization.profile
        PROFILE_WRITABLE.forEach { key -> body.str(key)?.let { p.addProperty(key, it.trim()) } }
        if (body.has("founded_year")) p.add("founded_year", toJson(year))
        PROFILE_LISTS.forEach { key -> body.get(key)?.takeIf { it.isJsonArray }?.let { p.add(key, it.deepCopy()) } }
        body.bool("profile_is_published")?.let { p.addProperty("profile_is_published", it) }
        return ok(json("profile" to profileJson(organization)))
    }

    /** Where an organisation's site may live (OrganizationSiteDomainDto). */
    private val SITE_DOMAINS = listOf(json("value" to "spolky", "label" to "Spolky na app.example", "hostname" to "spolky.app.example"))

    /**
     * OrganizationSiteListDto for a profile editor: the organisation's sites kept in its profile
     * ("sites"), each with its hostname from subdomain and domain, and the domains offered.
     */
    fun sites(state: ServerState, organization: Organization): Reply = ok(json(
        "can_manage" to true, "available_domains" to SITE_DOMAINS,
        "results" to organization.profile.arr("sites").map { it.asJsonObject }.map { site ->
            val domain = SITE_DOMAINS.firstOrNull { it.str("value") == site.str("base_domain") } ?: SITE_DOMAINS.first()
            val updated = Instant.now(state.clock).minus(site.long("updated_days_ago") ?: 0, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
            json("id" to site.str("id"), "organization_id" to organization.id, "base_domain" to domain.str("value"),
                "base_domain_label" to domain.str("label"), "subdomain" to site.str("subdomain"),
                "hostname" to "${site.str("subdomain")}.${domain.str("hostname")}", "is_active" to (site.bool("is_active") ?: false),
                "edit_version" to (site.long("edit_version") ?: 1), "schema_version" to 1, "updated_at" to updated.toString(), "can_manage" to true)
        },
    ))

    /** CancellationPolicyDto of the organisation (kept in its profile as "cancellation_policy"); off with no rules until saved. */
    fun cancellationPolicy(organization: Organization): Reply =
        ok(organization.profile.obj("cancellation_policy")?.deepCopy() ?: json("enabled" to false, "html" to "", "rules" to emptyList<Any>(), "mode" to "organization"))

    /**
     * A manager's CancellationPolicyDto replaces the stored one: rules of whole days (0 or more) and
     * a refund percent 0 to 100 (else 400), at most one rule a day count, kept from the most days.
     */
    fun updateCancellationPolicy(call: Call, organization: Organization): Reply {
        val body = call.body
        val rules = body.arr("rules").map { it.asJsonObject }.map { rule ->
            val days = rule.long("days")?.takeIf { it >= 0 } ?: fail(fieldError("rules", "Počet dní musí být nezáporné celé číslo."))
            val percent = rule.long("percent")?.takeIf { it in 0..100 } ?: fail(fieldError("rules", "Procento vrácení musí být 0 až 100."))
            days to percent
        }
        if (rules.map { it.first }.toSet().size != rules.size) fail(fieldError("rules", "Každý počet dní smí mít jen jedno pravidlo."))
        val policy = json("enabled" to (body.bool("enabled") ?: false), "html" to (body.str("html") ?: "").trim(),
            "rules" to rules.sortedByDescending { it.first }.map { (d, p) -> json("days" to d, "percent" to p) }, "mode" to "organization")
        organization.profile.add("cancellation_policy", policy)
        return ok(policy.deepCopy())
    }

    private val SCOPES = listOf(
        json("value" to "events:read", "label" to "Čtení akcí", "description" to "Akce a jízdy spolku.", "self_service" to true),
        json("value" to "reservations:write", "label" to "Rezervace", "description" to "Zakládání rezervací.", "self_service" to false),
    )
    private val KEY_KINDS = mapOf("live" to "Produkční", "test" to "Testovací")

    private fun clientOf(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.integrationClients[call.param("clientId")]?.takeIf { it.str("organization") == organization.id } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** The token a key issue must send back: it changes with every key issued, so a stale form is refused. */
    private fun issueToken(client: JsonObject) = "issue-${client.str("id")}-${client.arr("keys").size()}"

    /** IntegrationClientDto; its keys as IntegrationKeyDto. */
    private fun clientJson(state: ServerState, client: JsonObject): JsonObject {
        val now = Instant.now(state.clock)
        val created = now.minus(client.long("created_days_ago") ?: 0, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val keys = client.arr("keys").map { it.asJsonObject.deepCopy().apply {
            addProperty("effective_valid_until", str("expires_at")); addProperty("revocation_reason", "")
            addProperty("currently_valid", Instant.parse(str("expires_at")!!).isAfter(now)); addProperty("rotate_operation_token", "")
        } }
        return json(
            "id" to client.str("id"), "organization_id" to client.str("organization"), "name" to client.str("name"),
            "description" to (client.str("description") ?: ""), "external_ref" to "",
            "requested_scopes" to client.arr("requested_scopes"), "granted_scopes" to client.arr("granted_scopes"),
            "pending_scopes" to emptyList<Any>(), "allowed_origins" to emptyList<Any>(), "allowed_ip_networks" to emptyList<Any>(),
            "data_processing_terms_accepted" to true, "is_active" to true, "is_suspended" to false, "suspension_reason" to "",
            "created_at" to created, "updated_at" to created, "key_count" to keys.size, "request_count" to 0,
            "issue_operation_token" to issueToken(client), "keys" to keys, "usage" to emptyList<Any>(),
        )
    }

    /** IntegrationListDto: the organisation's clients with the platform switched on and the scopes offered. */
    fun integrations(state: ServerState, organization: Organization): Reply = ok(json(
        "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug, "is_sandbox" to false),
        "platform" to json("enabled" to true, "environment_enabled" to true, "database_enabled" to true, "kill_switch_active" to false, "reason" to ""),
        "scope_definitions" to SCOPES,
        "results" to state.integrationClients.values.filter { it.str("organization") == organization.id }.map { clientJson(state, it) },
    ))

    /**
     * IntegrationKeyIssueRequest: the client's current operation token (else 409), a kind (live or
     * test), 1 to 365 days and the caller's own password (else 400). The secret is revealed once.
     * Answers IntegrationKeyRevealDto.
     */
    fun issueKey(state: ServerState, call: Call, organization: Organization): Reply {
        val client = clientOf(state, call, organization)
        if (call.body.str("operation_token") != issueToken(client)) fail(detail(409, "Formulář je zastaralý, načtěte integraci znovu.", "stale_operation"))
        val kind = call.body.str("kind")?.takeIf { it in KEY_KINDS } ?: fail(fieldError("kind", "Neplatný druh klíče."))
        val days = call.body.long("valid_days")?.takeIf { it in 1..365 } ?: fail(fieldError("valid_days", "Platnost musí být 1 až 365 dní."))
        if (!Passwords.verify(call.body.str("current_password") ?: "", call.account.passwordHash)) fail(detail(400, "Heslo není správné.", "wrong_password"))
        val prefix = "m131_" + UUID.randomUUID().toString().take(8)
        val expires = Instant.now(state.clock).plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val key = json("id" to UUID.randomUUID().toString(), "kind" to kind, "kind_label" to KEY_KINDS.getValue(kind), "prefix" to prefix, "expires_at" to expires)
        if (!client.has("keys")) client.add("keys", com.google.gson.JsonArray())
        client.getAsJsonArray("keys").add(key)
        return ok(json("client_id" to client.str("id"), "key" to json("id" to key.str("id"), "kind" to kind, "prefix" to prefix, "expires_at" to expires),
            "token" to "$prefix.${UUID.randomUUID().toString().replace("-", "")}", "reveal_once" to true))
    }

    /**
     * PartnerPromotionDto: the organisation's referral link and banner on the app's site, its embed
     * code, and the placement by whether its public profile is published.
     */
    fun partnerPromotion(organization: Organization): Reply {
        val referral = "${M131Server.APP_LINK}?ref=${organization.slug}"
        val banner = "${M131Server.APP_LINK}static/partner/${organization.slug}"
        val published = organization.profile.bool("profile_is_published") == true
        return ok(json(
            "organization_id" to organization.id, "organization_name" to organization.name, "referral_url" to referral,
            "banner_1x_url" to "$banner.png", "banner_2x_url" to "$banner@2x.png",
            "embed_html" to "<a href=\"$referral\"><img src=\"$banner.png\" srcset=\"$banner@2x.png 2x\" width=\"468\" height=\"60\" alt=\"Kolejové toulky\"></a>",
            "placement" to json("recommended_width" to 468, "recommended_height" to 60,
                "status" to if (published) "active" else "hidden",
                "status_label" to if (published) "Banner se zobrazuje" else "Profil spolku není zveřejněn"),
            "metrics" to json("clicks" to 0, "registrations" to 0),
        ))
    }

    private fun managesTrashOf(account: Account, item: JsonObject): Boolean =
        account.isAdmin || Roles.MANAGER in account.rolesIn(item.str("organization") ?: "")

    /** TrashItemDto. */
    internal fun trashItemJson(state: ServerState, item: JsonObject): JsonObject {
        val trashedAt = Instant.now(state.clock).minus(item.long("trashed_days_ago") ?: 0, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        return item.deepCopy().apply {
            remove("organization"); remove("trashed_days_ago")
            addProperty("organization_id", item.str("organization"))
            addProperty("organization_name", state.organizations[item.str("organization")]?.name ?: "")
            addProperty("trashed_at", trashedAt.toString())
            addProperty("purge_after", trashedAt.plus(PURGE_AFTER_DAYS, ChronoUnit.DAYS).toString())
            addProperty("purge_attempts", item.long("purge_attempts") ?: 0)
            addProperty("last_purge_error", item.str("last_purge_error") ?: "")
        }
    }

    /** TrashListDto: the items of the organisations the caller manages (the admin: all), of `organization` when given. */
    fun trash(state: ServerState, call: Call): Reply {
        val organization = call.query("organization")?.takeIf { it.isNotBlank() }
        val items = state.trash.filter { managesTrashOf(call.account, it) && (organization == null || it.str("organization") == organization) }
        return ok(json("manageable_count" to items.size, "results" to items.map { trashItemJson(state, it) }))
    }

    /** Takes an item out of the trash for a manager of its organisation (else 403); 400 when it can't be restored. Answers BasicActionDto. */
    fun restore(state: ServerState, call: Call): Reply {
        val item = state.trash.firstOrNull { it.str("id") == call.param("itemId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (!managesTrashOf(call.account, item)) fail(detail(403, "K této akci nemáte oprávnění.", "permission_denied"))
        if (item.bool("can_restore") != true) fail(detail(400, "Položku nelze obnovit.", "not_restorable"))
        state.trash.remove(item)
        if (item.str("model_label") == "events.event") state.eventBin.remove(item.str("object_id"))?.let { state.events[it.id] = it }
        return ok(json("ok" to true, "trashed" to false, "object_id" to item.str("object_id"), "object_label" to item.str("object_label")))
    }
}
