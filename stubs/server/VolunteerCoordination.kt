// Stand-in for the app's server: a volunteer opportunity's chat as its volunteers take part in it (the chat in their messages, reporting a message).
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The volunteers' side of a kept chat (state.volunteerChats, see [VolunteerChats]): the chat is an
 * internal conversation of kind `volunteer` (id its `conversation_id`) of its authors and the
 * opportunity's confirmed volunteers, and a participant reports another's message to the
 * organisation's volunteer managers, whose moderation view lists the open reports.
 */
internal object VolunteerCoordination {

    /** The accounts of a chat: its authors and the confirmed volunteers of its opportunity. */
    private fun participants(state: ServerState, chat: JsonObject): Set<Long> =
        chat.arr("messages").mapNotNull { it.asJsonObject.long("author") }.toSet() +
            state.volunteerApplications.filter { it.str("opportunity") == chat.str("opportunity") && it.str("status") == "confirmed" }
                .map { it.get("account").asLong }

    /** From the data file, after [VolunteerChats.load]: the chat joins the conversations, its messages read by all. */
    fun joinChat(chat: JsonObject, state: ServerState, now: Instant) {
        val opportunity = state.volunteerOpportunities[chat.str("opportunity")]
        val participants = participants(state, chat)
        val messages = chat.arr("messages").map { it.asJsonObject }.map { m ->
            ConversationMessage(m.str("id")!!, m.long("author")!!, m.str("body").orEmpty(),
                now.minus(m.long("created_minutes_ago") ?: 0, ChronoUnit.MINUTES), participants.toMutableSet())
        }.toMutableList()
        val id = chat.str("conversation_id")!!
        state.conversations[id] = Conversation(id, "volunteer", "Dobrovolníci", opportunity?.str("title").orEmpty(),
            opportunity?.str("organization"), participants.toList(), messages.firstOrNull()?.createdAt ?: now, messages)
    }

    /** After a volunteer is confirmed: the chat of the opportunity, if it has one, takes its confirmed volunteers in. */
    fun admit(state: ServerState, opportunityId: String?) {
        val chat = state.volunteerChats[opportunityId] ?: return
        val old = state.conversations[chat.str("conversation_id")] ?: return
        state.conversations[old.id] = Conversation(old.id, old.kind, old.kindLabel, old.subject, old.organizationId,
            (old.participants + participants(state, chat)).distinct(), old.createdAt, old.messages)
    }

    /**
     * POST public/me/volunteer-messages/{messageId}/report/ (VolunteerReasonRequest): a participant
     * of the message's chat reports another's message with a `reason` (required); 201 with
     * VolunteerReportResponseDto. 404 for a message outside the caller's chats.
     */
    fun report(state: ServerState, call: Call): Reply {
        val messageId = call.param("messageId")
        val chat = state.volunteerChats.values.firstOrNull { chat -> chat.arr("messages").any { it.asJsonObject.str("id") == messageId } }
            ?.takeIf { call.account.id in participants(state, it) } ?: return detail(404, "Nenalezeno.", "not_found")
        val message = chat.arr("messages").map { it.asJsonObject }.first { it.str("id") == messageId }
        if (message.long("author") == call.account.id) return detail(400, "Vlastní zprávu nelze nahlásit.", "invalid")
        val reason = call.body.str("reason")?.trim().orEmpty()
        if (reason.isBlank()) return fieldError("reason", "Toto pole je povinné.")
        val report = json("id" to "hlaseni-${chat.arr("reports").size() + 1}-$messageId", "message" to messageId,
            "reporter" to call.account.id, "reason" to reason, "created_at" to state.format(state.now()))
        chat.getAsJsonArray("reports").add(report)
        return created(json("report_id" to report.str("id"), "created_at" to report.str("created_at"), "resolved_at" to null))
    }

    /**
     * GET volunteer-private-files/{fileId}/: a qualification document of an application (data
     * `qualification_attachments`, its text in `content`) for its volunteer, or the managers and
     * volunteer managers of the opportunity's organisation; 404 for anyone else.
     */
    fun privateFile(state: ServerState, call: Call): Reply {
        val fileId = call.param("fileId")
        val application = state.volunteerApplications.firstOrNull { a -> a.arr("qualification_attachments").any { it.asJsonObject.str("private_file_id") == fileId } }
        val organization = application?.let { state.volunteerOpportunities[it.str("opportunity")]?.str("organization") }
        val allowed = application?.get("account")?.asLong == call.account.id || call.account.isAdmin ||
            organization != null && call.account.rolesIn(organization).any { it == Roles.MANAGER || it == Roles.VOLUNTEER_MANAGER }
        if (application == null || !allowed) return detail(404, "Nenalezeno.", "not_found")
        val attachment = application.arr("qualification_attachments").map { it.asJsonObject }.first { it.str("private_file_id") == fileId }
        return file(attachment.str("content").orEmpty().toByteArray(), attachment.str("mime_type") ?: "application/octet-stream")
    }
}
