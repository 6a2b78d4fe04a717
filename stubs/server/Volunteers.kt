// Stand-in for the app's server: the public account's volunteering (profile, applications, offers, coordination) and the volunteer managers' organisations.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * The `public/me/volunteer-*` endpoints, for public customer accounts only. An application takes a
 * place of its position while pending, offered or confirmed; when the position is full it waits
 * (waitlisted). A freed place is offered to the first one waiting, for the position's
 * `waitlist_offer_hours`; only an offer still valid can be accepted.
 */
internal object Volunteers {
    private val STATUS_LABELS = linkedMapOf(
        "pending" to "Čeká na posouzení", "waitlisted" to "Náhradník", "offered" to "Nabídnuto místo",
        "confirmed" to "Potvrzeno", "cancelled" to "Odhlášeno", "rejected" to "Odmítnuto", "no_show" to "Nedostavil se",
    )
    private val HOLDING = setOf("pending", "offered", "confirmed")
    private val PROFILE_FIELDS = listOf("legal_name", "phone", "nickname", "region", "municipality")

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun volunteer(call: Call): Account {
        if (!call.account.publicCustomer) fail(detail(403, "Dobrovolnictví je dostupné jen veřejnému účtu.", "permission_denied"))
        return call.account
    }

    /** The places a position holds by the applications kept. */
    fun occupied(state: ServerState, positionId: String): Int =
        state.volunteerApplications.count { it.str("position") == positionId && it.str("status") in HOLDING }

    /** VolunteerPositionDto for the public: capacity filled in from the applications, the meeting place left out. */
    fun publicPosition(state: ServerState, position: JsonObject): JsonObject = position.deepCopy().apply {
        val taken = occupied(state, str("id").orEmpty())
        addProperty("occupied", taken)
        val capacity = get("capacity")?.takeUnless { it.isJsonNull }?.asInt
        add("remaining_capacity", toJson(capacity?.let { maxOf(it - taken, 0) }))
        addProperty("private_meeting_place", "")
    }

    private fun positionOf(state: ServerState, positionId: String): Pair<JsonObject, JsonObject>? =
        state.volunteerOpportunities.values.filter { it.str("status") == "published" }.firstNotNullOfOrNull { opportunity ->
            opportunity.getAsJsonArray("positions")?.map { it.asJsonObject }
                ?.firstOrNull { it.str("id") == positionId && it.get("is_active")?.asBoolean != false }
                ?.let { opportunity to it }
        }

    /**
     * From the data file: `volunteer_profiles` (by `account`), `volunteer_applications` and `volunteer_coordination`; an
     * offer's time is given as `offer_expires_in_hours` from [now], an application's as `applied_minutes_ago`.
     */
    fun load(root: JsonObject, state: ServerState, now: Instant) {
        root.getAsJsonArray("volunteer_profiles")?.forEach { element ->
            val profile = element.asJsonObject.deepCopy()
            state.volunteerProfiles[profile.get("account").asLong] = profile.apply { remove("account") }
        }
        root.getAsJsonArray("volunteer_applications")?.forEach { element ->
            val application = element.asJsonObject.deepCopy()
            application.remove("applied_minutes_ago")?.let { application.addProperty("applied_at", state.format(now.minusSeconds(it.asLong * 60))) }
            application.remove("offer_expires_in_hours")?.let {
                val until = now.plus(Duration.ofHours(it.asLong))
                application.addProperty("offer_expires_at", state.format(until))
                application.addProperty("offer_expires_at_utc", until.toString())
            }
            state.volunteerApplications += application
        }
        root.getAsJsonArray("volunteer_coordination")?.forEach { state.volunteerCoordination += it.asJsonObject.deepCopy() }
        root.getAsJsonArray("volunteer_bans")?.forEach { element ->
            val ban = element.asJsonObject.deepCopy()
            ban.remove("starts_minutes_ago")?.let { ban.addProperty("starts_at", state.format(now.minusSeconds(it.asLong * 60))) }
            ban.remove("ends_in_minutes")?.let { ban.addProperty("ends_at", state.format(now.plusSeconds(it.asLong * 60))) }
            state.volunteerBans += ban
        }
    }

    // ---------- profile ----------

    /** VolunteerProfileResponseDto: the account's profile, or null before one is saved. */
    fun profile(state: ServerState, call: Call): Reply =
        ok(json("profile" to state.volunteerProfiles[volunteer(call).id]?.deepCopy()))

    /** POST creates the profile (once), PATCH changes it; legal name required, the terms accepted. VolunteerProfileSaveResponseDto. */
    fun saveProfile(state: ServerState, call: Call, create: Boolean): Reply {
        val account = volunteer(call)
        val existing = state.volunteerProfiles[account.id]
        if (create && existing != null) fail(detail(400, "Profil dobrovolníka už existuje."))
        if (!create && existing == null) fail(detail(404, "Profil dobrovolníka neexistuje.", "not_found"))
        val legalName = call.requireString("legal_name").trim()
        if (call.body.get("terms_accepted")?.takeUnless { it.isJsonNull }?.asBoolean != true) {
            fail(fieldError("terms_accepted", "Bez souhlasu s podmínkami nelze profil uložit."))
        }
        val profile = existing ?: json(
            "id" to UUID.randomUUID().toString(), "email" to account.email, "terms_accepted_at" to state.format(state.now()),
        )
        PROFILE_FIELDS.forEach { field -> profile.addProperty(field, call.body.str(field)?.trim().orEmpty()) }
        profile.addProperty("legal_name", legalName)
        state.volunteerProfiles[account.id] = profile
        return if (create) created(json("id" to profile.str("id"))) else ok(json("id" to profile.str("id")))
    }

    // ---------- applications ----------

    /** VolunteerApplicationDto of a kept application; an offer past its time is shown as expired (waitlisted again). */
    private fun applicationJson(state: ServerState, application: JsonObject): JsonObject {
        val (opportunity, position) = state.volunteerOpportunities[application.str("opportunity")]?.let { o ->
            o to o.getAsJsonArray("positions").map { it.asJsonObject }.first { it.str("id") == application.str("position") }
        } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val organization = state.organizations[opportunity.str("organization")]
        val status = application.str("status").orEmpty()
        val profile = state.volunteerProfiles[application.get("account").asLong]
        return json(
            "id" to application.str("id"),
            "user_id" to application.get("account").asLong,
            "position" to json("id" to position.str("id"), "title" to position.str("title"), "starts_at" to position.str("starts_at"),
                "ends_at" to position.str("ends_at"), "cancellation_deadline" to position.str("cancellation_deadline")),
            "opportunity" to json("id" to opportunity.str("id"), "title" to opportunity.str("title"),
                "organization_id" to organization?.id, "organization_name" to organization?.name,
                "conversation_id" to (opportunity.str("conversation_id")
                    ?: state.volunteerChats[opportunity.str("id")]?.str("conversation_id")?.takeIf { status == "confirmed" })),
            "status" to status,
            "status_label" to STATUS_LABELS[status],
            "allowed_actions" to when (status) {
                "offered" -> listOf("accept_offer", "cancel")
                "cancelled", "rejected", "no_show" -> emptyList()
                else -> listOf("cancel")
            },
            "applied_at" to application.str("applied_at"),
            "offer_expires_at" to application.str("offer_expires_at"),
            "confirmed_at" to application.str("confirmed_at"),
            "cancelled_at" to application.str("cancelled_at"),
            "legal_name" to profile?.str("legal_name").orEmpty(),
            "email" to profile?.str("email").orEmpty(),
            "phone" to profile?.str("phone").orEmpty(),
            "nickname" to profile?.str("nickname").orEmpty(),
            "motivation" to application.str("motivation").orEmpty(),
            "experience" to application.str("experience").orEmpty(),
            "qualifications" to application.str("qualifications").orEmpty(),
            "availability" to application.str("availability").orEmpty(),
            "internal_note" to "",
            "qualification_attachments" to application.arr("qualification_attachments").map { it.asJsonObject.deepCopy().apply { remove("content") } },
        )
    }

    /** Offers past their time go back to the waiting list; each freed place is offered to the first one waiting. */
    private fun settleOffers(state: ServerState, now: Instant): Boolean {
        state.volunteerApplications.filter { it.str("status") == "offered" }
            .filter { Instant.parse(it.str("offer_expires_at_utc")).isBefore(now) }
            .forEach { it.addProperty("status", "waitlisted"); it.add("offer_expires_at", null); it.remove("offer_expires_at_utc") }
        var promoted = false
        state.volunteerApplications.filter { it.str("status") == "waitlisted" }.forEach { waiting ->
            val (_, position) = positionOf(state, waiting.str("position").orEmpty()) ?: return@forEach
            val capacity = position.get("capacity")?.takeUnless { it.isJsonNull }?.asInt ?: return@forEach
            if (occupied(state, position.str("id").orEmpty()) < capacity) {
                val until = now.plus(Duration.ofHours((position.get("waitlist_offer_hours")?.asLong ?: 24L)))
                waiting.addProperty("status", "offered")
                waiting.addProperty("offer_expires_at", state.format(until))
                waiting.addProperty("offer_expires_at_utc", until.toString())
                promoted = true
            }
        }
        return promoted
    }

    private fun own(state: ServerState, call: Call): JsonObject {
        val account = volunteer(call)
        return state.volunteerApplications.firstOrNull { it.str("id") == call.param("applicationId") && it.get("account").asLong == account.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
    }

    /** VolunteerApplicationListDto: the account's applications, newest first; no bans are kept. */
    fun applications(state: ServerState, call: Call): Reply {
        val account = volunteer(call)
        settleOffers(state, state.now())
        val mine = state.volunteerApplications.filter { it.get("account").asLong == account.id }.asReversed()
            .map { applicationJson(state, it) }
        return ok(json("count" to mine.size, "results" to mine, "active_ban" to null))
    }

    /**
     * VolunteerApplicationRequest (JSON: positionId, motivation, experience, qualifications,
     * availability): needs the profile, an active position of a published opportunity, a
     * motivation and no other live application for the position; a full position puts it on the
     * waiting list. 201 with VolunteerApplicationDto.
     */
    fun apply(state: ServerState, call: Call): Reply {
        val account = volunteer(call)
        if (state.volunteerProfiles[account.id] == null) fail(detail(400, "Nejprve vyplňte profil dobrovolníka."))
        // With qualification documents the form comes as multipart: its text parts, the files as "documents".
        val multipart = call.header("Content-Type").orEmpty().startsWith("multipart/")
        fun field(name: String): String? = if (multipart) call.form[name] else call.body.str(name)
        val positionId = field("positionId") ?: field("position_id") ?: fail(fieldError("positionId", "Toto pole je povinné."))
        val (opportunity, position) = positionOf(state, positionId) ?: fail(fieldError("positionId", "Pozice neexistuje nebo není otevřená."))
        val motivation = (if (multipart) field("motivation")?.takeIf { it.isNotBlank() } ?: fail(fieldError("motivation", "Toto pole je povinné."))
            else call.requireString("motivation")).trim()
        if (state.volunteerApplications.any { it.get("account").asLong == account.id && it.str("position") == positionId && it.str("status") != "cancelled" }) {
            fail(detail(400, "Na tuto pozici už jste přihlášeni."))
        }
        settleOffers(state, state.now())
        val capacity = position.get("capacity")?.takeUnless { it.isJsonNull }?.asInt
        val full = capacity != null && occupied(state, positionId) >= capacity
        val application = json(
            "id" to UUID.randomUUID().toString(), "account" to account.id, "opportunity" to opportunity.str("id"),
            "position" to positionId, "status" to if (full) "waitlisted" else "pending", "applied_at" to state.format(state.now()),
            "offer_expires_at" to null, "confirmed_at" to null, "cancelled_at" to null, "motivation" to motivation,
            "experience" to field("experience").orEmpty(), "qualifications" to field("qualifications").orEmpty(),
            "availability" to field("availability").orEmpty(),
            "qualification_attachments" to call.fileParts("documents").mapIndexed { index, document ->
                json("id" to index + 1, "private_file_id" to UUID.randomUUID().toString(), "name" to document.fileName,
                    "mime_type" to document.contentType, "scan_status" to "clean", "scan_status_label" to "Zkontrolováno",
                    "content" to String(document.bytes, Charsets.UTF_8))
            },
        )
        state.volunteerApplications += application
        return created(applicationJson(state, application))
    }

    /** Cancels a live application before the position's cancellation deadline; the freed place goes to the first one waiting. VolunteerApplicationActionDto. */
    fun cancel(state: ServerState, call: Call): Reply {
        val application = own(state, call)
        if (application.str("status") == "cancelled") fail(detail(400, "Přihláška už je odhlášená."))
        val deadline = positionOf(state, application.str("position").orEmpty())?.second?.str("cancellation_deadline")
        if (deadline != null && java.time.OffsetDateTime.parse(deadline).toInstant().isBefore(state.now())) {
            fail(detail(400, "Termín pro odhlášení už uplynul."))
        }
        application.addProperty("status", "cancelled")
        application.addProperty("cancelled_at", state.format(state.now()))
        application.remove("offer_expires_at_utc")
        val promoted = settleOffers(state, state.now())
        return ok(json("application_id" to application.str("id"), "status" to "cancelled", "waitlist_promoted" to promoted))
    }

    /** Accepts an offered place while the offer lasts. VolunteerApplicationActionDto. */
    fun acceptOffer(state: ServerState, call: Call): Reply {
        val application = own(state, call)
        settleOffers(state, state.now())
        if (application.str("status") != "offered") fail(detail(400, "Místo vám nyní není nabídnuto."))
        application.addProperty("status", "confirmed")
        application.addProperty("confirmed_at", state.format(state.now()))
        application.add("offer_expires_at", null)
        application.remove("offer_expires_at_utc")
        VolunteerCoordination.admit(state, application.str("opportunity"))
        return ok(json("application_id" to application.str("id"), "status" to "confirmed", "waitlist_promoted" to false))
    }

    /**
     * VolunteerCoordinationListDto: the organisers' entries (data `volunteer_coordination`: meeting,
     * address, link, instructions) of the opportunities where the volunteer holds a confirmed place,
     * of her position (an entry without positions is for all), by time.
     */
    fun coordination(state: ServerState, call: Call): Reply {
        val account = volunteer(call)
        val confirmed = state.volunteerApplications.filter { it.get("account").asLong == account.id && it.str("status") == "confirmed" }
        val shown = state.volunteerCoordination.filter { entry ->
            val positions = entry.arr("position_ids").map { it.asString }
            confirmed.any { it.str("opportunity") == entry.str("opportunity_id") && (positions.isEmpty() || it.str("position") in positions) }
        }.sortedBy { it.str("scheduled_at").orEmpty() }
        return ok(json("count" to shown.size, "results" to shown))
    }

    /** VolunteerManagementOrganizationListDto: the organisations where the account manages (or manages volunteers); all for the admin. */
    fun managementOrganizations(state: ServerState, call: Call): Reply {
        val account = call.account
        val shown = state.organizations.values.filter { organization ->
            account.isAdmin || account.rolesIn(organization.id).any { it == Roles.MANAGER || it == Roles.VOLUNTEER_MANAGER }
        }.map { json("id" to it.id, "name" to it.name) }
        return ok(json("results" to shown))
    }

    // ---------- an organisation's opportunities (managers, volunteer managers) ----------

    private val KIND_LABELS = linkedMapOf("event" to "Akce", "workshop" to "Dílna", "service" to "Provoz")
    private val OPPORTUNITY_STATUS_LABELS = linkedMapOf("draft" to "Koncept", "published" to "Zveřejněno", "closed" to "Uzavřeno")

    /** VolunteerOpportunityDto for its organisation's managers: every position with its meeting place and filled places. */
    private fun managedJson(state: ServerState, organization: Organization, opportunity: JsonObject): JsonObject = opportunity.deepCopy().apply {
        add("organization", json("id" to organization.id, "name" to organization.name))
        add("positions", JsonArray().apply {
            opportunity.getAsJsonArray("positions")?.forEach { position ->
                add(position.asJsonObject.deepCopy().apply {
                    val taken = occupied(state, str("id").orEmpty())
                    addProperty("occupied", taken)
                    add("remaining_capacity", toJson(get("capacity")?.takeUnless { it.isJsonNull }?.asInt?.let { maxOf(it - taken, 0) }))
                })
            }
        })
    }

    private fun managed(state: ServerState, organization: Organization): List<JsonObject> =
        state.volunteerOpportunities.values.filter { it.str("organization") == organization.id && it.str("status") != "trash" }

    /** VolunteerOpportunityListDto of the organisation (drafts too, not the trashed ones); no bans are kept. */
    fun managedOpportunities(state: ServerState, organization: Organization): Reply {
        val shown = managed(state, organization).map { managedJson(state, organization, it) }
        return ok(json("count" to shown.size, "results" to shown, "active_bans" to bans(state, organization).filter { it.str("lifted_at") == null }))
    }

    /** The organisation's volunteer bans (VolunteerManagedBanDto), from the data file's `volunteer_bans`. */
    private fun bans(state: ServerState, organization: Organization): List<JsonObject> =
        state.volunteerBans.filter { it.str("organization") == organization.id }.map { ban ->
            json("id" to ban.str("id"), "user_id" to ban.get("account").asLong, "user_name" to state.accounts[ban.get("account").asLong]?.displayName.orEmpty(),
                "organization_id" to organization.id, "application_id" to ban.str("application"), "reason" to ban.str("reason").orEmpty(),
                "starts_at" to ban.str("starts_at"), "ends_at" to ban.str("ends_at"), "lifted_at" to ban.str("lifted_at"))
        }

    /** POST `organizations/{o}/volunteer-bans/{id}/lift/` (VolunteerReasonRequest, `reason` required): a ban not yet lifted ends now. VolunteerBanLiftResponseDto. */
    fun liftBan(state: ServerState, call: Call, organization: Organization): Reply {
        val ban = state.volunteerBans.firstOrNull { it.str("id") == call.param("banId") && it.str("organization") == organization.id }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val reason = call.requireString("reason").trim()
        if (ban.str("lifted_at") != null) fail(detail(400, "Zákaz už byl zrušen."))
        ban.addProperty("lifted_at", state.format(state.now()))
        ban.addProperty("lift_reason", reason)
        return ok(json("ban_id" to ban.str("id"), "lifted_at" to ban.str("lifted_at")))
    }

    /**
     * VolunteerOpportunitySaveRequest into the kept opportunity: title required, a known kind and
     * status; each position needs a title and a capacity of at least 1 (or none), a sent id keeps
     * its position (only the opportunity's own), the others get new ids.
     */
    private fun write(state: ServerState, call: Call, opportunity: JsonObject) {
        val title = call.requireString("title").trim()
        val kind = call.body.str("kind") ?: "event"
        val status = call.body.str("status") ?: "draft"
        if (kind !in KIND_LABELS) fail(fieldError("kind", "Neplatná hodnota \"$kind\"."))
        if (status !in OPPORTUNITY_STATUS_LABELS) fail(fieldError("status", "Neplatná hodnota \"$status\"."))
        val ownIds = opportunity.getAsJsonArray("positions")?.mapNotNull { it.asJsonObject.str("id") }.orEmpty()
        val positions = JsonArray()
        call.body.getAsJsonArray("positions")?.forEachIndexed { index, element ->
            val sent = element.asJsonObject
            val positionTitle = sent.str("title")?.trim().orEmpty()
            if (positionTitle.isBlank()) fail(fieldError("positions", "Pozice musí mít název."))
            val capacity = sent.get("capacity")?.takeUnless { it.isJsonNull }?.asInt
            if (capacity != null && capacity < 1) fail(fieldError("positions", "Kapacita musí být alespoň 1."))
            positions.add(json(
                "id" to (sent.str("id")?.takeIf { it in ownIds } ?: UUID.randomUUID().toString()),
                "title" to positionTitle, "description" to sent.str("description").orEmpty(),
                "starts_at" to sent.str("starts_at"), "ends_at" to sent.str("ends_at"), "capacity" to capacity,
                "cancellation_deadline" to sent.str("cancellation_deadline"),
                "waitlist_offer_hours" to (sent.get("waitlist_offer_hours")?.asInt ?: 24),
                "private_meeting_place" to sent.str("private_meeting_place").orEmpty(), "order" to index,
                "is_active" to (sent.get("is_active")?.asBoolean ?: true),
            ))
        }
        listOf("summary", "description", "region", "municipality").forEach { opportunity.addProperty(it, call.body.str(it)?.trim().orEmpty()) }
        opportunity.addProperty("title", title)
        opportunity.addProperty("kind", kind)
        opportunity.addProperty("kind_label", KIND_LABELS[kind])
        if (status == "published" && opportunity.str("published_at") == null) opportunity.addProperty("published_at", state.format(state.now()))
        opportunity.addProperty("status", status)
        opportunity.addProperty("status_label", OPPORTUNITY_STATUS_LABELS[status])
        opportunity.add("closes_at", toJson(call.body.str("closes_at")))
        opportunity.add("positions", positions)
    }

    /** POST: a new opportunity of the organisation, 201 with VolunteerOpportunityDto. */
    fun createOpportunity(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = json(
            "id" to UUID.randomUUID().toString(), "organization" to organization.id, "event" to null,
            "published_at" to null, "completed_at" to null,
        )
        write(state, call, opportunity)
        state.volunteerOpportunities[opportunity.str("id")!!] = opportunity
        return created(managedJson(state, organization, opportunity))
    }

    private fun ownOpportunity(state: ServerState, call: Call, organization: Organization): JsonObject =
        managed(state, organization).firstOrNull { it.str("id") == call.param("opportunityId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** PATCH: the opportunity rewritten from the request. */
    fun updateOpportunity(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = ownOpportunity(state, call, organization)
        write(state, call, opportunity)
        return ok(managedJson(state, organization, opportunity))
    }

    /** DELETE: the opportunity goes to the trash (left out of every list); 204. */
    fun deleteOpportunity(state: ServerState, call: Call, organization: Organization): Reply {
        ownOpportunity(state, call, organization).addProperty("status", "trash")
        return noContent()
    }

    // ---------- an opportunity's applications, reviewed by its organisation ----------

    /** VolunteerApplicationListDto: the applications of one of the organisation's opportunities, oldest first. */
    fun managedApplications(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = ownOpportunity(state, call, organization)
        settleOffers(state, state.now())
        val shown = state.volunteerApplications.filter { it.str("opportunity") == opportunity.str("id") }.map { applicationJson(state, it) }
        return ok(json("count" to shown.size, "results" to shown, "active_ban" to null))
    }

    /** VolunteerCoordinationListDto: the coordination entries of one of the organisation's opportunities, by time. */
    fun managedCoordination(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = ownOpportunity(state, call, organization)
        val shown = state.volunteerCoordination.filter { it.str("opportunity_id") == opportunity.str("id") }.sortedBy { it.str("scheduled_at").orEmpty() }
        return ok(json("count" to shown.size, "results" to shown))
    }

    /** VolunteerCoordinationSaveRequest (`title` required, `position_ids`, `scheduled_at`, `private_address`, `private_link`, `instructions`, `remind_at`): a new entry of the opportunity, 201 with VolunteerCoordinationDto. */
    fun createCoordination(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = ownOpportunity(state, call, organization)
        val entry = json(
            "id" to UUID.randomUUID().toString(), "opportunity_id" to opportunity.str("id"),
            "position_ids" to (call.body.getAsJsonArray("position_ids")?.map { it.asString } ?: emptyList()),
            "title" to call.requireString("title").trim(), "scheduled_at" to call.body.str("scheduled_at"),
            "private_address" to call.body.str("private_address").orEmpty(), "private_link" to call.body.str("private_link").orEmpty(),
            "instructions" to call.body.str("instructions").orEmpty(), "remind_at" to call.body.str("remind_at"), "reminded_at" to null,
        )
        state.volunteerCoordination += entry
        return created(entry)
    }

    /** PATCH with the same request: the entry's fields rewritten (those sent), 200 with VolunteerCoordinationDto. */
    fun updateCoordination(state: ServerState, call: Call, organization: Organization): Reply {
        val opportunity = ownOpportunity(state, call, organization)
        val entry = state.volunteerCoordination.firstOrNull { it.str("id") == call.param("coordinationId") && it.str("opportunity_id") == opportunity.str("id") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (call.body.has("title")) entry.addProperty("title", call.requireString("title").trim())
        listOf("position_ids", "scheduled_at", "private_address", "private_link", "instructions", "remind_at")
            .filter { call.body.has(it) }.forEach { entry.add(it, call.body.get(it)) }
        return ok(entry)
    }

    private fun managedApplication(state: ServerState, call: Call, organization: Organization): JsonObject =
        state.volunteerApplications.firstOrNull {
            it.str("id") == call.param("applicationId") && state.volunteerOpportunities[it.str("opportunity")]?.str("organization") == organization.id
        } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /**
     * VolunteerReviewRequest (`decision` accept or reject, `internal_note`) of an application not yet decided (pending,
     * waiting or offered): accepted it is confirmed, rejected its place goes to the first one waiting. VolunteerApplicationDto.
     */
    fun review(state: ServerState, call: Call, organization: Organization): Reply {
        val application = managedApplication(state, call, organization)
        val status = mapOf("accept" to "confirmed", "reject" to "rejected")[call.body.str("decision")]
            ?: fail(fieldError("decision", "Neplatná hodnota."))
        if (application.str("status") !in setOf("pending", "waitlisted", "offered")) fail(detail(400, "Přihláška už byla posouzena."))
        application.addProperty("status", status)
        if (status == "confirmed") {
            application.addProperty("confirmed_at", state.format(state.now()))
            VolunteerCoordination.admit(state, application.str("opportunity"))
        }
        application.add("offer_expires_at", null)
        application.remove("offer_expires_at_utc")
        settleOffers(state, state.now())
        return ok(applicationJson(state, application))
    }

    /** VolunteerReasonRequest (`reason`, required) for a confirmed volunteer who did not come: VolunteerNoShowResponseDto. */
    fun noShow(state: ServerState, call: Call, organization: Organization): Reply {
        val application = managedApplication(state, call, organization)
        val reason = call.requireString("reason").trim()
        if (application.str("status") != "confirmed") fail(detail(400, "Nedostavení lze evidovat jen u potvrzené přihlášky."))
        application.addProperty("status", "no_show")
        application.addProperty("no_show_reason", reason)
        return ok(json("application_id" to application.str("id"), "status" to "no_show"))
    }
}

/** A file part of a multipart body: its file name, its content type and its bytes as sent. */
internal class FilePart(val fileName: String, val contentType: String, val bytes: ByteArray)

/** The file parts named [name] of a multipart/form-data body, in order (none for another body). */
internal fun Call.fileParts(name: String): List<FilePart> {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
    if (boundary.isEmpty()) return emptyList()
    // Latin-1 keeps every byte as one character, so a file's bytes come back unchanged.
    return String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        if (Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) != name) return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val type = Regex("(?i)content-type:\\s*([^\r\n]+)").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
        FilePart(fileName, type, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}
