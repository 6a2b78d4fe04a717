// Stand-in for the app's server: a reservation's e-mail thread, kept in memory; nothing leaves the machine (sent mail goes to the kept outbox).
package server

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The e-mails of one reservation (organizations/{o}/reservation-events/{e}/reservations/{r}/emails/…):
 * the customer's incoming ones seeded from the data file, the outgoing ones a manager sends or replies.
 * M131Server checks the organisation (manager or dispatcher) and the event first.
 */
internal object ReservationMail {
    private const val PAGE_SIZE = 20

    /** The reservation (id, its ManagedReservationDto) of the path's reservationId; 404 when not of [event]. */
    private fun reservation(state: ServerState, call: Call, event: ManagedEvent): Pair<String, JsonObject> =
        ReservationAdmin.managedReservations(state, event).firstOrNull { it.first == call.param("reservationId") }
            ?.let { it.first to it.third } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    private fun messages(state: ServerState, id: String) = state.reservationMails.getOrPut(id) { mutableListOf() }

    private fun message(state: ServerState, call: Call, id: String) =
        messages(state, id).firstOrNull { it.get("id").asString == call.param("messageId") } ?: fail(detail(404, "Nenalezeno.", "not_found"))

    /** MailMessageSummaryDto of a kept message (SystemMailboxMessageDto's fields without the body). */
    private fun summary(message: JsonObject) = message.deepCopy().apply {
        addProperty("attachments_count", arr("attachments").size())
        listOf("body_text", "body_truncated", "report_is_verified", "deliveries", "attachments").forEach { remove(it) }
    }

    /** A kept message as the app reads it: each attachment downloaded under the message's own path (…/emails/{id}/attachments/{a}/). */
    private fun messageJson(call: Call, message: JsonObject) = message.deepCopy().apply {
        arr("attachments").forEach { it.asJsonObject.addProperty("download_url", "${call.path.substringBefore("/emails/")}/emails/${message.str("id")}/attachments/${it.asJsonObject.str("id")}/") }
    }

    /** The file of an attachment of message `messageId` (SystemMailbox.attachmentFile); 404 for one it doesn't hold. */
    fun attachmentFile(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (id, _) = reservation(state, call, event)
        return SystemMailbox.attachmentFile(state, message(state, call, id).arr("attachments").map { it.asJsonObject }, call.param("attachmentId"))
    }

    private fun unread(list: List<JsonObject>) = list.count { it.get("is_unread").asBoolean }

    /**
     * ReservationMailListDto: one page (`page`, from 1) of the thread, newest first, `folder`
     * "incoming" or "outgoing" keeping one direction; the summary and what a new e-mail starts with.
     */
    fun list(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (id, reservation) = reservation(state, call, event)
        val all = messages(state, id).sortedByDescending { it.get("created_at").asString }
        val folder = call.query("folder")?.takeIf { it.isNotBlank() }
        if (folder != null && folder != "incoming" && folder != "outgoing") return fieldError("folder", "Neplatná složka \"$folder\".")
        val shown = all.filter { folder == null || it.get("direction").asString == folder }
        val pages = maxOf(1, (shown.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val page = call.query("page")?.toIntOrNull()?.takeIf { it in 1..pages } ?: return detail(404, "Neplatná stránka.", "not_found")
        val incoming = all.filter { it.get("direction").asString == "incoming" }
        val email = reservation.get("email").asString
        return ok(json(
            "count" to shown.size, "page" to page, "page_size" to PAGE_SIZE, "num_pages" to pages,
            "results" to shown.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::summary),
            "summary" to json(
                "incoming_count" to incoming.size,
                "latest_incoming_at" to incoming.firstOrNull()?.get("created_at")?.asString,
                "last_outgoing" to all.firstOrNull { it.get("direction").asString == "outgoing" }?.let(::summary),
                "incoming_unread_count" to unread(incoming),
            ),
            "compose_defaults" to json("recipient" to email, "subject" to "Rezervace $id · ${event.title}", "can_send" to email.isNotBlank()),
        ))
    }

    /** MailMessageDetailDto: the message and what a reply to it starts with (to its sender, "Re: " subject). */
    fun detail(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (id, _) = reservation(state, call, event)
        val message = message(state, call, id)
        val incoming = message.get("direction").asString == "incoming"
        val recipient = if (incoming) message.get("sender").asString else message.getAsJsonArray("recipients").firstOrNull()?.asString.orEmpty()
        return ok(json(
            "message" to messageJson(call, message),
            "reply_defaults" to json(
                "recipient" to recipient, "subject" to "Re: " + message.get("subject").asString.removePrefix("Re: "),
                "can_send" to recipient.isNotBlank(), "reply_to_message_id" to message.get("id").asString,
            ),
        ))
    }

    /** MailMessageReadResponseDto: an incoming message marked read now, with the thread's unread count left. */
    fun markRead(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (id, _) = reservation(state, call, event)
        val message = message(state, call, id)
        if (message.get("is_unread").asBoolean) {
            message.addProperty("is_unread", false)
            message.addProperty("read_at", state.format(state.now()))
        }
        return ok(json("message" to messageJson(call, message), "unread_count" to unread(messages(state, id))))
    }

    /**
     * ManualMailSendRequest to the reservation's customer (emails/send/) or to the sender of
     * message `messageId` (…/reply/): kept as an outgoing message and put in the outbox. The same
     * `request_key` answers its first result again (the request status: GET emails/requests/{key}/).
     */
    fun send(state: ServerState, call: Call, event: ManagedEvent): Reply {
        val (id, reservation) = reservation(state, call, event)
        val key = call.requireString("request_key")
        state.reservationMailRequests[key]?.let { return ok(it) }
        val replyTo = call.params["messageId"]?.let { message(state, call, id) }
        val subject = call.body.str("subject").orEmpty().trim()
        // The text of body_html: its line breaks kept, its tags and the encoded characters the app sends undone.
        val body = call.body.str("body_html").orEmpty().replace(Regex("<br\\s*/?>"), "\n").replace(Regex("<[^>]+>"), "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim()
        if (subject.isEmpty()) return fieldError("subject", "Vyplňte předmět.")
        if (body.isEmpty()) return fieldError("body_html", "Napište text e-mailu.")
        val recipient = replyTo?.get("sender")?.asString?.takeIf { replyTo.get("direction").asString == "incoming" }
            ?: reservation.get("email").asString
        if (recipient.isBlank()) return detail(400, "Rezervace nemá e-mail.")
        val now = state.format(state.now())
        val message = json(
            "id" to UUID.randomUUID().toString(), "direction" to "outgoing", "kind" to "message", "sender" to "rezervace@example.org",
            "recipients" to listOf(recipient), "subject" to subject, "body_text" to body, "body_truncated" to false,
            "created_at" to now, "sent_at" to now, "received_at" to null, "report_is_verified" to false,
            "brand" to "reservations", "match_method" to "reservation", "delivery_state" to "sent", "is_unread" to false,
        )
        messages(state, id) += message
        state.outbox += recipient to "$subject\n\n$body"
        val answer = json("state" to "sent", "detail" to "E-mail byl odeslán na $recipient.", "message" to message, "request_key" to key)
        state.reservationMailRequests[key] = answer
        return ok(answer)
    }

    /** ManualMailSendResponse of an earlier send by its request key; 404 for a key never sent. */
    fun request(state: ServerState, call: Call, event: ManagedEvent): Reply {
        reservation(state, call, event)
        return state.reservationMailRequests[call.param("requestKey")]?.let(::ok) ?: detail(404, "Požadavek nebyl nalezen.", "not_found")
    }

    /** The data file's "reservation_mails": incoming e-mails by reservation id, their age in minutes, their attachments (SystemMailbox.attachment). */
    fun seed(state: ServerState, root: JsonObject) {
        root.obj("reservation_mails")?.entrySet()?.filter { it.value.isJsonArray }?.forEach { (id, list) ->
            list.asJsonArray.forEach { element ->
                val m = element.asJsonObject
                val created = state.format(state.now().minus(java.time.Duration.ofMinutes(m.long("created_minutes_ago") ?: 0)))
                messages(state, id) += json(
                    "id" to (m.str("id") ?: UUID.randomUUID().toString()), "direction" to "incoming", "kind" to "message",
                    "sender" to m.str("sender"), "recipients" to listOf("rezervace@example.org"), "subject" to m.str("subject"),
                    "body_text" to m.str("body_text"), "body_truncated" to false, "created_at" to created, "sent_at" to null,
                    "received_at" to created, "report_is_verified" to false, "brand" to "reservations", "match_method" to "reservation",
                    "delivery_state" to null, "is_unread" to true,
                    "attachments" to m.arr("attachments").map { SystemMailbox.attachment(state, it.asJsonObject, "") },
                )
            }
        }
    }
}
