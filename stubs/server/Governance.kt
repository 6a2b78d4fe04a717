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
     * role help; the members and the open invitations only for a manager.
     */
    fun dashboard(state: ServerState, organization: Organization, roles: Set<String>): Reply = ok(json(
        "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug,
            "is_sandbox" to (organization.profile.bool("is_sandbox") ?: false)),
        "capabilities" to json(*ROLE_FIELDS.map { (field, role) -> field to (role in roles) }.toTypedArray()),
        "role_help" to ROLE_HELP,
        "members" to if (Roles.MANAGER in roles) members(state, organization).filter { it.second.active }.map { (a, m) -> memberJson(a, m) } else emptyList(),
        "invitations" to if (Roles.MANAGER in roles) organization.profile.arr("invitations").map { invitationJson(state, it.asJsonObject) } else emptyList(),
    ))

    private fun otherActiveManagers(state: ServerState, organization: Organization, account: Account) =
        members(state, organization).count { (a, m) -> a !== account && m.active && Roles.MANAGER in m.roles }

    /** A trash item of [organization] that the caller put there now. */
    private fun trashItem(call: Call, organization: Organization, model: String, typeLabel: String, objectId: String, label: String) = json(
        "id" to "kos-" + UUID.randomUUID().toString().take(8), "organization" to organization.id, "model_label" to model,
        "object_id" to objectId, "object_label" to label, "type_label" to typeLabel, "trashed_by" to call.account.displayName,
        "trashed_days_ago" to 0, "can_restore" to true,
    )

    /**
     * A manager removes a member: the membership ends and goes to the trash (restorable). The last
     * active manager can't be removed (400); 404 for no active member. Answers BasicActionDto.
     */
    fun removeMember(state: ServerState, call: Call, organization: Organization): Reply {
        val account = call.param("membershipId").toLongOrNull()?.let { state.accounts[it] }
        val membership = account?.memberships?.firstOrNull { it.organizationId == organization.id && it.active } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (Roles.MANAGER in membership.roles && otherActiveManagers(state, organization, account) == 0) {
            fail(detail(400, "Spolek musí mít alespoň jednoho vedoucího.", "last_manager"))
        }
        membership.active = false
        state.trash += trashItem(call, organization, "organizations.membership", "Členství", account.id.toString(), account.displayName)
        return ok(json("ok" to true, "trashed" to true, "object_id" to account.id.toString(), "object_label" to account.displayName))
    }

    private const val INVITATION_DAYS = 14L

    /** GovernanceInvitationDto: usable until it expires or is accepted; its link carries its token. */
    private fun invitationJson(state: ServerState, invitation: JsonObject): JsonObject = invitation.deepCopy().apply {
        remove("token")
        addProperty("is_usable", invitation.str("accepted_at") == null && Instant.parse(invitation.str("expires_at")).isAfter(Instant.now(state.clock)))
        addProperty("url", "${M131Server.APP_LINK}?section=invitation&token=${invitation.str("token")}")
    }

    private fun invitationOf(call: Call, organization: Organization): JsonObject =
        organization.profile.arr("invitations").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("invitationId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /**
     * OrganizationInvitationCreateRequest: a link for a plain member (`member_only`, no role) or for
     * the roles flagged, at least one (else 400); valid [INVITATION_DAYS] days. Answers GovernanceInvitationDto.
     */
    fun createInvitation(state: ServerState, call: Call, organization: Organization): Reply {
        val roles = ROLE_FIELDS.keys.filter { it != "can_edit_profile" && call.body.bool(it) == true }
        val memberOnly = call.body.bool("member_only") == true
        if (memberOnly == roles.isNotEmpty()) fail(detail(400, "Zvolte buď jen členství, nebo alespoň jednu roli.", "invalid_roles"))
        val invitation = json("id" to UUID.randomUUID().toString(), "token" to UUID.randomUUID().toString().replace("-", ""),
            "recipient_email" to "", "welcome_message" to "", *roles.map { it to true }.toTypedArray(),
            "expires_at" to Instant.now(state.clock).plus(INVITATION_DAYS, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(), "send_count" to 0)
        if (!organization.profile.has("invitations")) organization.profile.add("invitations", com.google.gson.JsonArray())
        organization.profile.getAsJsonArray("invitations").add(invitation)
        return ok(invitationJson(state, invitation))
    }

    /** OrganizationInvitationSendRequest: a usable invitation's link is mailed to an e-mail address (else 400). Answers GovernanceInvitationDto. */
    fun sendInvitation(state: ServerState, call: Call, organization: Organization): Reply {
        val invitation = invitationOf(call, organization)
        val email = call.requireString("recipient_email").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(fieldError("recipient_email", "Zadejte platný e-mail."))
        if (invitationJson(state, invitation).bool("is_usable") != true) fail(detail(400, "Pozvánka už neplatí.", "invitation_unusable"))
        val message = (call.body.str("welcome_message") ?: "").trim()
        invitation.addProperty("recipient_email", email)
        invitation.addProperty("welcome_message", message)
        invitation.addProperty("last_sent_at", Instant.now(state.clock).truncatedTo(ChronoUnit.SECONDS).toString())
        invitation.addProperty("send_count", (invitation.long("send_count") ?: 0) + 1)
        val json = invitationJson(state, invitation)
        state.outbox += email to listOf(message, json.str("url")).filter { it!!.isNotBlank() }.joinToString("\n\n")
        return ok(json)
    }

    /** A usable invitation's current link shown again (else 400). Answers GovernanceInvitationDto. */
    fun revealInvitation(state: ServerState, call: Call, organization: Organization): Reply {
        val json = invitationJson(state, invitationOf(call, organization))
        if (json.bool("is_usable") != true) fail(detail(400, "Pozvánka už neplatí.", "invitation_unusable"))
        return ok(json)
    }

    /** An invitation goes to the trash (its link no longer works). Answers BasicActionDto. */
    fun deleteInvitation(state: ServerState, call: Call, organization: Organization): Reply {
        val invitation = invitationOf(call, organization)
        organization.profile.getAsJsonArray("invitations").remove(invitation)
        val label = invitation.str("recipient_email")?.takeIf { it.isNotBlank() } ?: "Pozvánka"
        state.trash += trashItem(call, organization, "organizations.invitation", "Pozvánka", invitation.str("id")!!, label).apply { add("invitation", invitation) }
        return ok(json("ok" to true, "trashed" to true, "object_id" to invitation.str("id"), "object_label" to label))
    }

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
        if (Roles.MANAGER !in roles && otherActiveManagers(state, organization, account) == 0) fail(detail(400, "Spolek musí mít alespoň jednoho vedoucího.", "last_manager"))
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

    /** OrganizationProfileResponseDto: the profile, its media, the reservation choice for a manager. */
    fun profile(organization: Organization, roles: Set<String>): Reply = ok(json(
        "profile" to profileJson(organization), "media" to organization.profile.arr("media").deepCopy(), "can_manage_reservation_system" to (Roles.MANAGER in roles),
    ))

    /** Where an uploaded image of the organisation is served. */
    private fun mediaUrl(organization: Organization, id: String) = "${M131Server.APP_LINK}media/organizations/${organization.slug}/$id.jpg"

    /**
     * A photo or poster for the profile's media (multipart: the file "image", its alternative text,
     * required, caption and author). Answers OrganizationMediaDto.
     */
    fun uploadMedia(state: ServerState, call: Call, organization: Organization): Reply {
        if (call.form["image"].isNullOrBlank()) fail(fieldError("image", "Vyberte obrázek."))
        val alt = call.form["alt_text"]?.trim().orEmpty()
        if (alt.isEmpty()) fail(detail(400, "Vyplňte alternativní text.", "alt_text_required"))
        val id = UUID.randomUUID().toString()
        val media = json("id" to id, "caption" to call.form["caption"]?.trim().orEmpty(), "alt_text" to alt,
            "author_name" to call.form["author_name"]?.trim().orEmpty(), "image_url" to mediaUrl(organization, id),
            "thumbnail_url" to mediaUrl(organization, "$id-nahled"), "created_at" to Instant.now(state.clock).truncatedTo(ChronoUnit.SECONDS).toString())
        if (!organization.profile.has("media")) organization.profile.add("media", com.google.gson.JsonArray())
        organization.profile.getAsJsonArray("media").add(media)
        return ok(media)
    }

    /** The profile's logo or cover image (multipart: "kind" logo or cover, the file "image"). Answers OrganizationProfileAssetResponseDto. */
    fun uploadAsset(call: Call, organization: Organization): Reply {
        val field = when (call.form["kind"]) { "logo" -> "logo_url"; "cover" -> "profile_background_url"; else -> fail(fieldError("kind", "Neplatný druh obrázku.")) }
        if (call.form["image"].isNullOrBlank()) fail(fieldError("image", "Vyberte obrázek."))
        val url = mediaUrl(organization, "${call.form["kind"]}-${UUID.randomUUID().toString().take(8)}")
        organization.profile.addProperty(field, url)
        return ok(json("ok" to true, "kind" to call.form["kind"], "url" to url))
    }

    /** Removes one of the profile's media (404 for none). Answers BasicActionDto. */
    fun deleteMedia(call: Call, organization: Organization): Reply {
        val media = organization.profile.arr("media").firstOrNull { it.asJsonObject.str("id") == call.param("mediaId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        organization.profile.getAsJsonArray("media").remove(media)
        return ok(json("ok" to true, "trashed" to false, "object_id" to call.param("mediaId"), "object_label" to media.asJsonObject.str("caption")))
    }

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
    private val SITE_DOMAINS = listOf(
        json("value" to "spolky", "label" to "Spolky na app.example", "hostname" to "spolky.app.example"),
        json("value" to "trains", "label" to "Vlaky na app.example", "hostname" to "vlaky.app.example"),
    )

    /** OrganizationSiteEditorDto: the page and the breakpoints a preview takes (previewSite), no block types. */
    private val SITE_EDITOR = json("pages" to listOf(json("value" to "home", "label" to "Úvodní stránka")),
        "breakpoints" to listOf("mobile" to "Mobil", "tablet" to "Tablet", "desktop" to "Počítač").map { (value, label) -> json("value" to value, "label" to label) },
        "block_types" to emptyList<Any>(), "required_blocks" to json())

    /** OrganizationSiteDto of a site kept in the organisation's profile ("sites"): its hostname from subdomain and domain, its revisions. */
    private fun siteJson(state: ServerState, organization: Organization, site: JsonObject): JsonObject {
        val domain = SITE_DOMAINS.firstOrNull { it.str("value") == site.str("base_domain") } ?: SITE_DOMAINS.first()
        val updated = Instant.now(state.clock).minus(site.long("updated_days_ago") ?: 0, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
        val revisions = site.arr("revisions")
        return json("id" to site.str("id"), "organization_id" to organization.id, "base_domain" to domain.str("value"),
            "base_domain_label" to domain.str("label"), "subdomain" to site.str("subdomain"),
            "hostname" to "${site.str("subdomain")}.${domain.str("hostname")}", "is_active" to (site.bool("is_active") ?: false),
            "activation_requested" to (site.bool("is_active") ?: false), "tls_status" to "not_requested", "tls_status_label" to "", "tls_error" to "",
            "edit_version" to (site.long("edit_version") ?: 1), "schema_version" to 1, "updated_at" to updated.toString(), "can_manage" to true,
            "draft_configuration" to (site.obj("draft_configuration")?.deepCopy() ?: json()), "media_library" to emptyList<Any>(), "editor" to SITE_EDITOR.deepCopy(),
            "published_revision" to revisions.lastOrNull()?.asJsonObject?.long("revision_number"), "revisions" to revisions.deepCopy())
    }

    /** OrganizationSiteListDto for a profile editor: the organisation's sites and the domains offered. */
    fun sites(state: ServerState, organization: Organization): Reply = ok(json(
        "can_manage" to true, "available_domains" to SITE_DOMAINS,
        "results" to organization.profile.arr("sites").map { siteJson(state, organization, it.asJsonObject) },
    ))

    private fun siteOf(call: Call, organization: Organization): JsonObject =
        organization.profile.arr("sites").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("siteId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** OrganizationSiteDto of one site. */
    fun site(state: ServerState, call: Call, organization: Organization): Reply = ok(siteJson(state, organization, siteOf(call, organization)))

    /**
     * OrganizationSiteCreateRequest: an offered domain and a subdomain of lower-case letters, digits
     * and hyphens that no site of that domain has (else 400). The new site is off until activated.
     */
    fun createSite(state: ServerState, call: Call, organization: Organization): Reply {
        val domain = call.requireString("base_domain").trim()
        if (SITE_DOMAINS.none { it.str("value") == domain }) fail(detail(400, "Neznámá doména \"$domain\".", "invalid_domain"))
        val subdomain = call.requireString("subdomain").trim()
        if (!Regex("[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?").matches(subdomain)) {
            fail(detail(400, "Adresa smí obsahovat jen malá písmena bez diakritiky, číslice a pomlčky.", "invalid_subdomain"))
        }
        val taken = state.organizations.values.any { o -> o.profile.arr("sites").any { it.asJsonObject.str("base_domain") == domain && it.asJsonObject.str("subdomain") == subdomain } }
        if (taken) fail(detail(400, "Tato adresa je už obsazená.", "subdomain_taken"))
        val site = json("id" to "web-" + UUID.randomUUID().toString().take(8), "base_domain" to domain, "subdomain" to subdomain, "is_active" to false, "edit_version" to 1)
        if (!organization.profile.has("sites")) organization.profile.add("sites", com.google.gson.JsonArray())
        organization.profile.getAsJsonArray("sites").add(site)
        return ok(siteJson(state, organization, site))
    }

    /** OrganizationSiteSaveRequest: the configuration becomes the draft of the version sent (else 409), which moves on by one. */
    fun saveSite(state: ServerState, call: Call, organization: Organization): Reply {
        val site = siteOf(call, organization)
        if (call.body.long("expected_version") != (site.long("edit_version") ?: 1)) fail(detail(409, "Web mezitím upravil někdo jiný, načtěte ho znovu.", "stale_version"))
        site.add("draft_configuration", call.body.obj("configuration") ?: json())
        site.addProperty("edit_version", (site.long("edit_version") ?: 1) + 1)
        return ok(siteJson(state, organization, site))
    }

    /** OrganizationSiteVersionRequest: the draft of the version sent (else 409) becomes the next revision. Answers OrganizationSitePublishResponseDto. */
    fun publishSite(state: ServerState, call: Call, organization: Organization): Reply {
        val site = siteOf(call, organization)
        if (call.body.long("expected_version") != (site.long("edit_version") ?: 1)) fail(detail(409, "Web mezitím upravil někdo jiný, načtěte ho znovu.", "stale_version"))
        if (!site.has("revisions")) site.add("revisions", com.google.gson.JsonArray())
        val revisions = site.getAsJsonArray("revisions")
        val now = Instant.now(state.clock).truncatedTo(ChronoUnit.SECONDS).toString()
        val revision = json("id" to UUID.randomUUID().toString(), "revision_number" to revisions.size() + 1, "published_at" to now, "published_by" to call.account.displayName,
            "configuration" to (site.obj("draft_configuration")?.deepCopy() ?: json()))
        revisions.add(revision)
        return ok(json("ok" to true, "revision_id" to revision.str("id"), "revision" to revisions.size(), "published_at" to now))
    }

    /** OrganizationSiteVersionRequest: a published revision's configuration becomes the draft of the version sent (else 409), which moves on by one. */
    fun restoreSiteRevision(state: ServerState, call: Call, organization: Organization): Reply {
        val site = siteOf(call, organization)
        if (call.body.long("expected_version") != (site.long("edit_version") ?: 1)) fail(detail(409, "Web mezitím upravil někdo jiný, načtěte ho znovu.", "stale_version"))
        val revision = site.arr("revisions").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("revisionId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        site.add("draft_configuration", revision.obj("configuration")?.deepCopy() ?: json())
        site.addProperty("edit_version", (site.long("edit_version") ?: 1) + 1)
        return ok(siteJson(state, organization, site))
    }

    /**
     * OrganizationSitePreviewRequest: the configuration sent shown as the page and breakpoint asked for (the editor's, else 400):
     * its identity (named as the organisation unless it names itself), its theme, and the page's visible blocks
     * (configuration "pages"[page]) in that breakpoint's order (layout[breakpoint].order, blocks without one last), each
     * labelled by its type (the editor offers no block types to name them).
     */
    fun previewSite(call: Call, organization: Organization): Reply {
        siteOf(call, organization)
        val breakpoint = call.body.str("breakpoint")?.takeIf { b -> SITE_EDITOR.arr("breakpoints").any { it.asJsonObject.str("value") == b } } ?: fail(fieldError("breakpoint", "Neplatná volba."))
        val page = SITE_EDITOR.arr("pages").map { it.asJsonObject }.firstOrNull { it.str("value") == call.body.str("page") } ?: fail(fieldError("page", "Neplatná volba."))
        val configuration = call.body.obj("configuration") ?: json()
        val identity = configuration.obj("identity")?.deepCopy() ?: json()
        if (identity.str("name").isNullOrBlank()) identity.addProperty("name", organization.name)
        val blocks = configuration.obj("pages")?.arr(page.str("value")!!)?.map { it.asJsonObject }.orEmpty().filter { it.bool("visible") != false }
            .sortedBy { it.obj("layout")?.obj(breakpoint)?.long("order") ?: Long.MAX_VALUE }
            .map { block ->
                json("id" to block.str("id").orEmpty(), "type" to block.str("type").orEmpty(), "label" to block.str("type").orEmpty(),
                    "content" to (block.obj("content") ?: json()), "layout" to (block.obj("layout")?.obj(breakpoint) ?: json()))
            }
        return ok(json("ok" to true, "page" to page.str("value"), "page_label" to page.str("label"), "breakpoint" to breakpoint,
            "configuration" to configuration, "identity" to identity, "theme" to (configuration.obj("theme") ?: json()), "blocks" to blocks))
    }

    /** OrganizationSiteActiveRequest: the site is switched on or off; a site never published can't be switched on (400). */
    fun setSiteActive(state: ServerState, call: Call, organization: Organization): Reply {
        val site = siteOf(call, organization)
        val active = call.body.bool("active") ?: fail(fieldError("active", "Toto pole je povinné."))
        if (active && site.arr("revisions").size() == 0 && site.bool("is_active") != true) fail(detail(400, "Web je třeba nejdřív publikovat.", "not_published"))
        site.addProperty("is_active", active)
        return ok(siteJson(state, organization, site))
    }

    /** CancellationPolicyDto of the organisation (kept in its profile as "cancellation_policy"); off with no rules until saved. */
    fun cancellationPolicy(organization: Organization): Reply =
        ok(organization.profile.obj("cancellation_policy")?.deepCopy() ?: json("enabled" to false, "html" to "", "rules" to emptyList<Any>(), "mode" to "organization"))

    /**
     * A manager's CancellationPolicyDto replaces the stored one: rules of whole days (0 or more) and
     * a refund percent 0 to 100 (else 400), at most one rule a day count, kept from the most days.
     */
    fun updateCancellationPolicy(call: Call, organization: Organization): Reply {
        val policy = policyOf(call.body, "organization")
        organization.profile.add("cancellation_policy", policy)
        return ok(policy.deepCopy())
    }

    /** The CancellationPolicyDto of [body] under [mode], its rules checked and ordered as updateCancellationPolicy says. */
    fun policyOf(body: JsonObject, mode: String): JsonObject {
        val rules = body.arr("rules").map { it.asJsonObject }.map { rule ->
            val days = rule.long("days")?.takeIf { it >= 0 } ?: fail(fieldError("rules", "Počet dní musí být nezáporné celé číslo."))
            val percent = rule.long("percent")?.takeIf { it in 0..100 } ?: fail(fieldError("rules", "Procento vrácení musí být 0 až 100."))
            days to percent
        }
        if (rules.map { it.first }.toSet().size != rules.size) fail(fieldError("rules", "Každý počet dní smí mít jen jedno pravidlo."))
        val policy = json("enabled" to (body.bool("enabled") ?: false), "html" to (body.str("html") ?: "").trim(),
            "rules" to rules.sortedByDescending { it.first }.map { (d, p) -> json("days" to d, "percent" to p) }, "mode" to mode)
        return policy
    }

    private val SCOPES = listOf(
        json("value" to "events:read", "label" to "Čtení akcí", "description" to "Akce a jízdy spolku.", "self_service" to true),
        json("value" to "reservations:write", "label" to "Rezervace", "description" to "Zakládání rezervací.", "self_service" to false),
    )
    private val KEY_KINDS = mapOf("live" to "Produkční", "test" to "Testovací")

    /** The kinds of key the platform issues to a client (its editor offers secret and publishable). */
    private val SYSTEM_KEY_KINDS = mapOf("secret" to "Tajný", "publishable" to "Veřejný")

    /** The client of the path: for an organisation only its own, for the platform ([organization] null) any. */
    private fun clientOf(state: ServerState, call: Call, organization: Organization?): JsonObject =
        state.integrationClients[call.param("clientId")]?.takeIf { organization == null || it.str("organization") == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** The token a key issue must send back: it changes with every key issued, so a stale form is refused. */
    private fun issueToken(client: JsonObject) = "issue-${client.str("id")}-${client.arr("keys").size()}"

    /** The token a rotation must send back: none for a key that was revoked or already rotated. */
    private fun rotateToken(key: JsonObject) =
        if (key.str("revoked_at") != null || key.str("superseded_by_id") != null) "" else "rotate-${key.str("id")}"

    /** IntegrationKeyDto: valid until it expires, is revoked, or its overlap after a rotation ends. */
    private fun keyJson(now: Instant, key: JsonObject): JsonObject = key.deepCopy().apply {
        val until = listOfNotNull(key.str("expires_at"), key.str("overlap_until")).minOf { Instant.parse(it) }
        addProperty("effective_valid_until", until.toString())
        addProperty("revocation_reason", key.str("revocation_reason") ?: "")
        addProperty("currently_valid", key.str("revoked_at") == null && until.isAfter(now))
        addProperty("rotate_operation_token", rotateToken(key))
    }

    /** IntegrationClientDto; its keys as IntegrationKeyDto. */
    private fun clientJson(state: ServerState, client: JsonObject): JsonObject {
        val now = Instant.now(state.clock)
        val created = now.minus(client.long("created_days_ago") ?: 0, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val keys = client.arr("keys").map { keyJson(now, it.asJsonObject) }
        return json(
            "id" to client.str("id"), "organization_id" to client.str("organization"), "name" to client.str("name"),
            "description" to (client.str("description") ?: ""), "external_ref" to (client.str("external_ref") ?: ""),
            "requested_scopes" to client.arr("requested_scopes"), "granted_scopes" to client.arr("granted_scopes"),
            "pending_scopes" to client.arr("requested_scopes").filter { it !in client.arr("granted_scopes") },
            "allowed_origins" to client.arr("allowed_origins"), "allowed_ip_networks" to client.arr("allowed_ip_networks"),
            "data_processing_terms_accepted" to true, "is_active" to (client.bool("is_active") ?: true), "is_suspended" to false, "suspension_reason" to "",
            "created_at" to created, "updated_at" to created, "key_count" to keys.size, "request_count" to 0,
            "issue_operation_token" to issueToken(client), "keys" to keys, "usage" to emptyList<Any>(),
        )
    }

    /** The platform's switch, its emergency stop and the stop's reason (the system settings' "integration_platform"; on and not stopped until saved). */
    private fun platform(state: ServerState): JsonObject = state.systemSettings.obj("integration_platform")
        ?: json("is_enabled" to true, "kill_switch_active" to false, "kill_switch_reason" to "").also { state.systemSettings.add("integration_platform", it) }

    /** IntegrationPlatformDto: the platform is enabled while switched on and not stopped. */
    private fun platformJson(state: ServerState): JsonObject = platform(state).let { p ->
        json("enabled" to (p.bool("is_enabled") == true && p.bool("kill_switch_active") != true), "environment_enabled" to true,
            "database_enabled" to p.bool("is_enabled"), "kill_switch_active" to p.bool("kill_switch_active"), "reason" to p.str("kill_switch_reason"))
    }

    /** SystemIntegrationPlatformDto: the kept switch, stop and reason; the runtime is available. */
    private fun systemPlatformJson(state: ServerState): JsonObject =
        platform(state).deepCopy().apply { addProperty("runtime_available", true); addProperty("runtime_reason", "") }

    /**
     * PUT system/integrations/platform/: the switch (is_enabled), the emergency stop (kill_switch_active) and its
     * reason, with the caller's own password (else 400); a field not sent stays. Answers SystemIntegrationPlatformDto.
     */
    fun updateIntegrationPlatform(state: ServerState, call: Call): Reply {
        requirePassword(call)
        val platform = platform(state)
        call.body.bool("is_enabled")?.let { platform.addProperty("is_enabled", it) }
        call.body.bool("kill_switch_active")?.let { platform.addProperty("kill_switch_active", it) }
        call.body.str("kill_switch_reason")?.let { platform.addProperty("kill_switch_reason", it.trim()) }
        return ok(systemPlatformJson(state))
    }

    private fun requirePassword(call: Call) {
        if (!Passwords.verify(call.body.str("current_password") ?: "", call.account.passwordHash)) fail(detail(400, "Heslo není správné.", "wrong_password"))
    }

    /** IntegrationDetailDto of one client. */
    fun integration(state: ServerState, call: Call, organization: Organization): Reply =
        ok(json("platform" to platformJson(state), "scope_definitions" to SCOPES, "client" to clientJson(state, clientOf(state, call, organization))))

    /**
     * IntegrationClientSaveRequest creates a client (no [clientId]) or updates one: a name, known
     * scopes, the data-processing terms accepted and the caller's password (else 400). The scopes
     * a client may take itself are granted, the others wait for the platform. Answers IntegrationClientDto.
     */
    fun saveIntegration(state: ServerState, call: Call, organization: Organization, clientId: String?): Reply {
        val body = call.body
        val client = clientId?.let { clientOf(state, call, organization) }
        val name = call.requireString("name").trim()
        val known = SCOPES.map { it.str("value") }
        val scopes = body.arr("requested_scopes").map { it.asString }
        scopes.firstOrNull { it !in known }?.let { fail(fieldError("requested_scopes", "Neznámé oprávnění \"$it\".")) }
        if (body.bool("accept_data_processing_terms") != true) fail(fieldError("accept_data_processing_terms", "Je třeba přijmout podmínky zpracování dat."))
        requirePassword(call)
        if (state.integrationClients.values.any { it !== client && it.str("organization") == organization.id && it.str("name") == name }) {
            fail(fieldError("name", "Integrace s tímto názvem už existuje."))
        }
        val selfService = SCOPES.filter { it.bool("self_service") == true }.map { it.str("value") }
        val target = client ?: json("id" to "int-" + UUID.randomUUID().toString().take(8), "organization" to organization.id).also { state.integrationClients[it.str("id")!!] = it }
        target.addProperty("name", name)
        target.addProperty("description", (body.str("description") ?: "").trim())
        target.addProperty("external_ref", (body.str("external_ref") ?: "").trim())
        target.add("requested_scopes", toJson(scopes))
        target.add("granted_scopes", toJson(scopes.filter { it in selfService || it in target.arr("granted_scopes").map { g -> g.asString } }))
        listOf("allowed_origins", "allowed_ip_networks").forEach { target.add(it, toJson(body.arr(it).map { v -> v.asString })) }
        target.addProperty("is_active", body.bool("is_active") ?: true)
        return ok(clientJson(state, target))
    }

    /**
     * SystemIntegrationListDto: every organisation's clients with their keys, the platform switched
     * on and the scopes the platform grants.
     */
    fun systemIntegrations(state: ServerState): Reply = ok(json(
        "platform" to systemPlatformJson(state),
        "scope_choices" to SCOPES.map { json("value" to it.str("value"), "label" to it.str("label")) },
        "clients" to state.integrationClients.values.map { systemClientJson(state, it) }, "recent_errors" to emptyList<Any>(),
    ))

    /** SystemIntegrationClientDto: the organisation's IntegrationClientDto with the organisation's name and the client's kind. */
    private fun systemClientJson(state: ServerState, client: JsonObject): JsonObject = clientJson(state, client).apply {
        addProperty("organization_name", state.organizations[client.str("organization")]?.name ?: "")
        val aggregator = client.str("organization") == null
        addProperty("kind", if (aggregator) "aggregator" else "organization"); addProperty("kind_label", if (aggregator) "Agregátor" else "Spolek")
    }

    /** A new aggregator: a platform client of no organisation, named uniquely (else 400), with no scopes yet. Answers SystemIntegrationClientDto. */
    fun createAggregator(state: ServerState, call: Call): Reply {
        val name = call.requireString("name").trim()
        if (state.integrationClients.values.any { it.str("organization") == null && it.str("name") == name }) fail(fieldError("name", "Integrace s tímto názvem už existuje."))
        val client = json("id" to "int-" + UUID.randomUUID().toString().take(8), "name" to name, "description" to (call.body.str("description") ?: "").trim(),
            "external_ref" to (call.body.str("external_ref") ?: "").trim(), "is_active" to true)
        state.integrationClients[client.str("id")!!] = client
        return ok(systemClientJson(state, client))
    }

    /** SystemIntegrationClientDto of one client, its keys with their operation tokens. */
    fun systemIntegration(state: ServerState, call: Call): Reply = ok(systemClientJson(state, clientOf(state, call, null)))

    /**
     * A key the platform issues to a client: the client's current operation token (else 409), a kind (secret or
     * publishable), 1 to 365 days and the caller's own password (else 400). Answers the key with its secret, once.
     */
    fun issueSystemKey(state: ServerState, call: Call): Reply = issueKey(state, call, null, SYSTEM_KEY_KINDS)

    /**
     * The platform grants a client scopes: `granted_scopes` may hold only scopes the client requested
     * (else 400); `is_active` switches it. Answers SystemIntegrationClientDto.
     */
    fun updateSystemIntegration(state: ServerState, call: Call): Reply {
        val client = state.integrationClients[call.param("clientId")] ?: fail(detail(404, "Nenalezeno.", "not_found"))
        call.body.get("granted_scopes")?.takeIf { it.isJsonArray }?.asJsonArray?.let { granted ->
            granted.firstOrNull { it !in client.arr("requested_scopes") }?.let { fail(detail(400, "Oprávnění ${it.asString} klient nežádal.", "scope_not_requested")) }
            client.add("granted_scopes", granted.deepCopy())
        }
        call.body.bool("is_active")?.let { client.addProperty("is_active", it) }
        return ok(systemClientJson(state, client))
    }

    /** IntegrationListDto: the organisation's clients with the platform switched on and the scopes offered. */
    fun integrations(state: ServerState, organization: Organization): Reply = ok(json(
        "organization" to json("id" to organization.id, "name" to organization.name, "slug" to organization.slug, "is_sandbox" to false),
        "platform" to platformJson(state), "scope_definitions" to SCOPES,
        "results" to state.integrationClients.values.filter { it.str("organization") == organization.id }.map { clientJson(state, it) },
    ))

    /**
     * IntegrationKeyIssueRequest: the client's current operation token (else 409), a kind (live or
     * test), 1 to 365 days and the caller's own password (else 400). The secret is revealed once.
     * Answers IntegrationKeyRevealDto.
     */
    fun issueKey(state: ServerState, call: Call, organization: Organization?, kinds: Map<String, String> = KEY_KINDS): Reply {
        val client = clientOf(state, call, organization)
        if (call.body.str("operation_token") != issueToken(client)) fail(detail(409, "Formulář je zastaralý, načtěte integraci znovu.", "stale_operation"))
        val kind = call.body.str("kind")?.takeIf { it in kinds } ?: fail(fieldError("kind", "Neplatný druh klíče."))
        val days = call.body.long("valid_days")?.takeIf { it in 1..365 } ?: fail(fieldError("valid_days", "Platnost musí být 1 až 365 dní."))
        requirePassword(call)
        return ok(newKey(state, client, kind, days, null))
    }

    /** A new key of [kind] on [client], valid [days]; answers IntegrationKeyRevealDto with its secret. */
    private fun newKey(state: ServerState, client: JsonObject, kind: String, days: Long, rotatedFrom: String?): JsonObject {
        val prefix = "m131_" + UUID.randomUUID().toString().take(8)
        val expires = Instant.now(state.clock).plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()
        val key = json("id" to UUID.randomUUID().toString(), "kind" to kind, "kind_label" to (KEY_KINDS + SYSTEM_KEY_KINDS).getValue(kind), "prefix" to prefix, "expires_at" to expires)
        if (!client.has("keys")) client.add("keys", com.google.gson.JsonArray())
        client.getAsJsonArray("keys").add(key)
        return json("client_id" to client.str("id"), "key" to json("id" to key.str("id"), "kind" to kind, "prefix" to prefix, "expires_at" to expires),
            "token" to "$prefix.${UUID.randomUUID().toString().replace("-", "")}", "rotated_from_id" to rotatedFrom, "reveal_once" to true)
    }

    private fun keyOf(client: JsonObject, call: Call): JsonObject =
        client.arr("keys").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("keyId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /**
     * IntegrationKeyRotateRequest: the key's operation token (else 409: revoked, already rotated or a
     * stale form), 1 to 365 days, an overlap of 0 to 168 hours (none when not sent) and the caller's password. The new key
     * is of the old one's kind; the old one stays valid for the overlap. Answers IntegrationKeyRevealDto.
     */
    fun rotateKey(state: ServerState, call: Call, organization: Organization?): Reply {
        val client = clientOf(state, call, organization)
        val key = keyOf(client, call)
        val token = rotateToken(key)
        if (token.isEmpty() || call.body.str("operation_token") != token) fail(detail(409, "Klíč už nelze rotovat, načtěte integraci znovu.", "stale_operation"))
        val days = call.body.long("valid_days")?.takeIf { it in 1..365 } ?: fail(fieldError("valid_days", "Platnost musí být 1 až 365 dní."))
        val overlap = (call.body.long("overlap_hours") ?: 0L).takeIf { it in 0..168 } ?: fail(fieldError("overlap_hours", "Překryv musí být 0 až 168 hodin."))
        requirePassword(call)
        val reveal = newKey(state, client, key.str("kind")!!, days, key.str("id"))
        key.addProperty("superseded_by_id", reveal.obj("key")!!.str("id"))
        key.addProperty("overlap_until", Instant.now(state.clock).plus(overlap, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString())
        return ok(reveal)
    }

    /** IntegrationKeyRevokeRequest: a reason and the caller's password; a revoked key 400. Answers IntegrationKeyRevokeResponseDto. */
    fun revokeKey(state: ServerState, call: Call, organization: Organization?): Reply {
        val key = keyOf(clientOf(state, call, organization), call)
        if (key.str("revoked_at") != null) fail(detail(400, "Klíč už je odvolán.", "already_revoked"))
        val reason = call.requireString("reason").trim()
        requirePassword(call)
        key.addProperty("revoked_at", Instant.now(state.clock).truncatedTo(ChronoUnit.SECONDS).toString())
        key.addProperty("revocation_reason", reason)
        return ok(json("ok" to true, "key" to keyJson(Instant.now(state.clock), key)))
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
        takeOutOfTrash(state, item)
        return ok(json("ok" to true, "trashed" to false, "object_id" to item.str("object_id"), "object_label" to item.str("object_label")))
    }

    /** Takes [item] out of the trash; a removed membership is active again, a deleted invitation back in the list, an archived organisation active. */
    internal fun takeOutOfTrash(state: ServerState, item: JsonObject) {
        state.trash.remove(item)
        val organization = state.organizations[item.str("organization")]
        when (item.str("model_label")) {
            "organizations.membership" -> item.str("object_id")?.toLongOrNull()?.let { state.accounts[it] }?.memberships
                ?.firstOrNull { it.organizationId == organization?.id }?.active = true
            "organizations.invitation" -> organization?.profile?.getAsJsonArray("invitations")?.add(item.obj("invitation"))
            "organizations.organization" -> organization?.profile?.addProperty("is_archived", false)
            "events.event" -> state.eventBin.remove(item.str("object_id"))?.let { state.events[it.id] = it }
        }
    }

    /**
     * Purges the trash of the organisations the caller manages: an item with a purge error fails
     * again (its attempts counted) and stays, the others are gone; the rest of the trash is skipped.
     * Answers TrashEmptyResponseDto.
     */
    fun emptyTrash(state: ServerState, call: Call): Reply {
        val (mine, others) = state.trash.partition { managesTrashOf(call.account, it) }
        val (failing, purged) = mine.partition { !it.str("last_purge_error").isNullOrBlank() }
        failing.forEach { it.addProperty("purge_attempts", (it.long("purge_attempts") ?: 0) + 1) }
        state.trash.removeAll(purged)
        return ok(json("purged" to purged.size, "failed" to failing.size, "skipped" to others.size))
    }
}
