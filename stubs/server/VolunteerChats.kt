// Stand-in for the app's server: the chat of a volunteer opportunity as its organisation's managers moderate it.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The `organizations/{o}/volunteer-opportunities/{opportunity}/moderation/` endpoints. A kept chat
 * (state.volunteerChats, by opportunity id) holds its conversation id, the lock and its reason, the
 * muted accounts, the messages (author an account id; hidden with the moderator's reason) and the
 * volunteers' reports on messages (resolved ones are left out of the moderation view). Only the
 * organisation's managers and volunteer managers (and the admin) get here.
 */
internal object VolunteerChats {

    /** From the data file: message and report times given as `created_minutes_ago` become times from [now]. */
    fun load(chat: JsonObject, state: ServerState, now: Instant) {
        (chat.arr("messages") + chat.arr("reports")).forEach { element ->
            val item = element.asJsonObject
            item.long("created_minutes_ago")?.let { item.addProperty("created_at", state.format(now.minus(it, ChronoUnit.MINUTES))) }
        }
    }

    /** The chat of the path's opportunity, which must be the organisation's own (404 otherwise). */
    private fun chatOf(state: ServerState, call: Call, organization: Organization): JsonObject {
        val opportunityId = call.param("opportunityId")
        state.volunteerOpportunities[opportunityId]?.takeIf { it.str("organization") == organization.id && it.str("status") != "trash" }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        return state.volunteerChats.getOrPut(opportunityId) {
            json("opportunity" to opportunityId, "conversation_id" to "dobrovolnici-$opportunityId", "is_locked" to false,
                "locked_reason" to "", "muted_user_ids" to JsonArray(), "messages" to JsonArray(), "reports" to JsonArray())
        }
    }

    private fun name(state: ServerState, accountId: Long?): String = accountId?.let { state.accounts[it]?.displayName }.orEmpty()

    /** VolunteerModerationDto: the chat settings, the authors to mute, every message (hidden ones marked) and the open reports. */
    private fun moderationJson(state: ServerState, chat: JsonObject): JsonObject {
        val messages = chat.arr("messages").map { it.asJsonObject }
        return json(
            "opportunity_id" to chat.str("opportunity"),
            "conversation_id" to chat.str("conversation_id"),
            "chat" to json("is_locked" to (chat.get("is_locked")?.asBoolean ?: false), "locked_reason" to chat.str("locked_reason").orEmpty(),
                "muted_user_ids" to chat.arr("muted_user_ids")),
            "mute_candidates" to messages.mapNotNull { it.long("author") }.distinct().map { json("id" to it, "name" to name(state, it)) },
            "messages" to messages.map { m ->
                json("id" to m.str("id"), "body" to m.str("body").orEmpty(), "author_id" to m.long("author"),
                    "author_name" to name(state, m.long("author")), "created_at" to m.str("created_at"),
                    "hidden" to (m.get("hidden")?.asBoolean ?: false), "moderation_reason" to m.str("moderation_reason").orEmpty(),
                    "attachments" to m.arr("attachments"))
            },
            "reports" to chat.arr("reports").map { it.asJsonObject }.filter { it.str("resolved_at") == null }.map { r ->
                json("id" to r.str("id"), "message_id" to r.str("message"), "reporter_id" to r.long("reporter"),
                    "reporter_name" to name(state, r.long("reporter")), "reason" to r.str("reason").orEmpty(), "created_at" to r.str("created_at"))
            },
        )
    }

    /** GET: the moderation view. */
    fun moderation(state: ServerState, call: Call, organization: Organization): Reply = ok(moderationJson(state, chatOf(state, call, organization)))

    /**
     * PATCH (VolunteerChatModerationSaveRequest): locks or unlocks the chat (a lock needs its
     * reason), mutes the given authors of the chat (others are refused); answers the view.
     */
    fun save(state: ServerState, call: Call, organization: Organization): Reply {
        val chat = chatOf(state, call, organization)
        val locked = call.body.get("is_locked")?.takeUnless { it.isJsonNull }?.asBoolean ?: fail(fieldError("is_locked", "Toto pole je povinné."))
        val reason = call.body.str("locked_reason")?.trim().orEmpty()
        if (locked && reason.isBlank()) fail(fieldError("locked_reason", "Uveďte důvod uzamčení."))
        val authors = chat.arr("messages").mapNotNull { it.asJsonObject.long("author") }.toSet()
        val muted = call.body.arr("muted_user_ids").map { it.asLong }
        muted.firstOrNull { it !in authors }?.let { fail(fieldError("muted_user_ids", "Uživatel $it v tomto chatu nepíše.")) }
        chat.addProperty("is_locked", locked)
        chat.addProperty("locked_reason", if (locked) reason else "")
        chat.add("muted_user_ids", toJson(muted.distinct()))
        return ok(moderationJson(state, chat))
    }

    /** POST (VolunteerVisibilityRequest): `hide` a message with a reason, or `restore` it. VolunteerVisibilityResponseDto. */
    fun messageVisibility(state: ServerState, call: Call, organization: Organization): Reply {
        val chat = chatOf(state, call, organization)
        val message = chat.arr("messages").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("messageId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val reason = call.body.str("reason")?.trim().orEmpty()
        when (call.body.str("action")) {
            "hide" -> {
                if (reason.isBlank()) fail(fieldError("reason", "Uveďte důvod skrytí."))
                message.addProperty("hidden", true)
                message.addProperty("moderation_reason", reason)
            }
            "restore" -> {
                message.addProperty("hidden", false)
                message.addProperty("moderation_reason", "")
            }
            else -> fail(fieldError("action", "Neplatná hodnota."))
        }
        return ok(json("message_id" to message.str("id"), "hidden" to message.get("hidden").asBoolean))
    }

    /**
     * POST `…/attachments/{a}/visibility/` (VolunteerVisibilityRequest): an attachment of one of the chat's messages
     * (its `attachments`: id, name, display_url, hidden) hidden with a reason, or restored, as a message is.
     */
    fun attachmentVisibility(state: ServerState, call: Call, organization: Organization): Reply {
        val chat = chatOf(state, call, organization)
        val attachment = chat.arr("messages").flatMap { it.asJsonObject.arr("attachments") }.map { it.asJsonObject }
            .firstOrNull { it.str("id") == call.param("attachmentId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))
        val reason = call.body.str("reason")?.trim().orEmpty()
        when (call.body.str("action")) {
            "hide" -> if (reason.isBlank()) fail(fieldError("reason", "Uveďte důvod skrytí."))
            "restore" -> {}
            else -> fail(fieldError("action", "Neplatná hodnota."))
        }
        attachment.addProperty("hidden", call.body.str("action") == "hide")
        attachment.addProperty("moderation_reason", if (call.body.str("action") == "hide") reason else "")
        return ok(json("attachment_id" to attachment.get("id").asLong, "hidden" to attachment.get("hidden").asBoolean))
    }

    /** POST (VolunteerReportResolutionRequest): an open report is resolved with the moderator's resolution. VolunteerReportResponseDto. */
    fun resolveReport(state: ServerState, call: Call, organization: Organization): Reply {
        val chat = chatOf(state, call, organization)
        val report = chat.arr("reports").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("reportId") }
            ?: fail(detail(404, "Nenalezeno.", "not_found"))
        if (report.str("resolved_at") != null) fail(detail(400, "Hlášení už bylo vyřízeno."))
        val resolution = call.requireString("resolution").trim()
        report.addProperty("resolution", resolution)
        report.addProperty("resolved_at", state.format(state.now()))
        return ok(json("report_id" to report.str("id"), "created_at" to report.str("created_at"), "resolved_at" to report.str("resolved_at")))
    }
}
