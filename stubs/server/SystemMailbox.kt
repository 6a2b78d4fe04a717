// Stand-in for the app's server: the platform's system mailbox (conversations with their messages, mail no conversation holds yet), kept in ServerState.systemMail.
package server

import com.google.gson.JsonObject

/** The system mailbox endpoints; M131Server checks that the caller is the platform admin first. */
internal object SystemMailbox {
    private fun conversations(state: ServerState): MutableList<JsonObject> =
        state.systemMail.arr("conversations").map { it.asJsonObject }.toMutableList()

    private fun unmatched(state: ServerState): List<JsonObject> = state.systemMail.arr("unmatched").map { it.asJsonObject }

    /** Every kept message: the conversations' and the unmatched ones. */
    private fun messages(state: ServerState): List<JsonObject> =
        conversations(state).flatMap { c -> c.arr("messages").map { it.asJsonObject } } + unmatched(state)

    /** SystemMailboxAttachmentDto of a data-file attachment (id, name, content_type, text): its text kept as its file, its size counted, served at [url]. */
    fun attachment(state: ServerState, data: JsonObject, url: String): JsonObject {
        val id = data.str("id") ?: error("attachment without id")
        val bytes = data.str("text").orEmpty().toByteArray()
        state.mailAttachmentFiles[id] = bytes
        return json("id" to id, "name" to data.str("name"), "content_type" to data.str("content_type").orEmpty(), "size" to bytes.size,
            "is_inline" to false, "download_url" to url)
    }

    /** The data file's attachments of the mailbox's messages, each served at system/mail/attachments/{id}/. */
    fun seedAttachments(state: ServerState) = messages(state).forEach { message ->
        message.add("attachments", toJson(message.arr("attachments").map { a ->
            attachment(state, a.asJsonObject, "system/mail/attachments/${a.asJsonObject.str("id")}/")
        }))
    }

    /** The file of the attachment [id] among [attachments], as its content type; 404 for one they don't hold. */
    fun attachmentFile(state: ServerState, attachments: List<JsonObject>, id: String): Reply {
        val attachment = attachments.firstOrNull { it.str("id") == id } ?: fail(detail(404, "Příloha nenalezena.", "not_found"))
        return file(state.mailAttachmentFiles.getValue(id), attachment.str("content_type")?.ifBlank { null } ?: "application/octet-stream")
    }

    /** GET system/mail/attachments/{id}/: the file of an attachment of a kept message. */
    fun attachmentFile(state: ServerState, call: Call): Reply =
        attachmentFile(state, messages(state).flatMap { m -> m.arr("attachments").map { it.asJsonObject } }, call.param("attachmentId"))

    /** SystemMailboxConversationDto: the kept fields without the messages, with their count. */
    private fun conversationJson(conversation: JsonObject): JsonObject = conversation.deepCopy().apply {
        remove("messages")
        addProperty("message_count", conversation.arr("messages").size())
    }

    /** One page (20) of the results, as the mailbox's list DTOs carry it. */
    private fun page(call: Call, rows: List<JsonObject>, vararg extra: Pair<String, Any?>): Reply {
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pages = maxOf(1, (rows.size + 19) / 20)
        return ok(json("count" to rows.size, "page" to page, "pages" to pages, "results" to rows.drop((page - 1) * 20).take(20), *extra))
    }

    /** GET system/mail/conversations/?brand=&state=&page=: newest message first; a blank state lists every state. */
    fun list(state: ServerState, call: Call): Reply {
        val wanted = call.query("state")?.takeIf { it.isNotBlank() }
        val rows = conversations(state)
            .filter { c -> (call.query("brand").isNullOrBlank() || c.str("brand") == call.query("brand")) && (wanted == null || c.str("state") == wanted) }
            .sortedByDescending { it.str("last_message_at").orEmpty() }
        return page(call, rows.map(::conversationJson), "state" to (wanted ?: ""))
    }

    private fun conversation(state: ServerState, id: String): JsonObject =
        conversations(state).firstOrNull { it.str("id") == id } ?: fail(detail(404, "Konverzace nenalezena.", "not_found"))

    /** SystemMailboxConversationDetailDto: the reply goes to the last incoming message's sender, under "Re: " and the subject. */
    private fun detailJson(conversation: JsonObject): JsonObject {
        val messages = conversation.arr("messages").map { it.asJsonObject }
        val recipient = messages.lastOrNull { it.str("direction") == "incoming" }?.str("sender").orEmpty()
        val subject = conversation.str("subject").orEmpty()
        return json("conversation" to conversationJson(conversation), "messages" to messages,
            "reply_defaults" to json("recipient" to recipient, "subject" to if (subject.startsWith("Re: ")) subject else "Re: $subject"))
    }

    fun detail(state: ServerState, call: Call): Reply = ok(detailJson(conversation(state, call.param("conversationId"))))

    /** POST …/{id}/state/ {"state": "active"|"closed"}: a closed conversation gets its closed_at, an active one loses it. */
    fun setState(state: ServerState, call: Call): Reply {
        val conversation = conversation(state, call.param("conversationId"))
        val wanted = call.body.str("state")
        if (wanted != "active" && wanted != "closed") fail(fieldError("state", "Neplatný stav konverzace."))
        if (conversation.str("state") == wanted) fail(detail(400, if (wanted == "closed") "Konverzace už je uzavřená." else "Konverzace už je otevřená.", "unchanged"))
        conversation.addProperty("state", wanted)
        conversation.add("closed_at", toJson(if (wanted == "closed") state.now().toString() else null))
        return ok(json("id" to conversation.str("id"), "state" to wanted, "closed_at" to conversation.str("closed_at")))
    }

    /** GET system/mail/unmatched/?brand=&page=: SystemMailboxUnmatchedSummaryDto, of the brand when given. */
    fun unmatchedList(state: ServerState, call: Call): Reply {
        val rows = unmatched(state).filter { m -> call.query("brand").isNullOrBlank() || m.str("brand") == call.query("brand") }
        return page(call, rows.map { m ->
            json("id" to m.str("id"), "brand" to m.str("brand"), "brand_label" to m.str("brand_label"), "sender" to m.str("sender"),
                "subject" to m.str("subject"), "received_at" to m.str("received_at"), "created_at" to m.str("created_at"),
                "attachment_count" to m.arr("attachments").size())
        })
    }

    private fun unmatchedMessage(state: ServerState, id: String): JsonObject =
        unmatched(state).firstOrNull { it.str("id") == id } ?: fail(detail(404, "E-mail nenalezen.", "not_found"))

    /** GET system/mail/unmatched/{id}/?q=: the message and the conversations of its brand it may join (their subject containing q). */
    fun unmatchedDetail(state: ServerState, call: Call): Reply {
        val message = unmatchedMessage(state, call.param("messageId"))
        val q = call.query("q")?.trim().orEmpty()
        val candidates = conversations(state).filter { it.str("brand") == message.str("brand") && (q.isEmpty() || it.str("subject").orEmpty().contains(q, ignoreCase = true)) }
        return ok(json("message" to message, "brand" to message.str("brand"), "brand_label" to message.str("brand_label"), "search_query" to q,
            "assignment_results" to emptyList<Any>(), "conversation_results" to candidates.map(::conversationJson)))
    }

    /**
     * POST …/unmatched/{id}/assign/ {"conversation_id"} or {"target"}: the message joins that conversation
     * of its brand (opened again when closed), or starts a new one about the target; neither 400.
     */
    fun assign(state: ServerState, call: Call): Reply {
        val message = unmatchedMessage(state, call.param("messageId"))
        val conversationId = call.body.str("conversation_id")?.takeIf { it.isNotBlank() }
        val target = call.body.str("target")?.takeIf { it.isNotBlank() }
        val conversation = when {
            conversationId != null -> conversation(state, conversationId).also {
                if (it.str("brand") != message.str("brand")) fail(detail(400, "Konverzace patří jiné značce.", "brand_mismatch"))
            }
            target != null -> json("id" to "konv-" + java.util.UUID.randomUUID().toString().take(8), "brand" to message.str("brand"),
                "brand_label" to message.str("brand_label"), "subject" to message.str("subject"), "created_at" to state.now().toString(),
                "linked_object" to null, "messages" to emptyList<Any>()).also { state.systemMail.arr("conversations").add(it) }
            else -> fail(detail(400, "Vyberte konverzaci nebo cíl.", "no_target"))
        }
        conversation.arr("messages").add(message.deepCopy().apply { addProperty("match_method", "manual") })
        conversation.addProperty("state", "active")
        conversation.add("closed_at", toJson(null))
        conversation.addProperty("last_message_at", message.str("received_at") ?: message.str("created_at"))
        state.systemMail.arr("unmatched").remove(message)
        return ok(json("message_id" to message.str("id"), "created" to (conversationId == null), "conversation" to conversationJson(conversation)))
    }

    private fun messageWithConversation(state: ServerState, id: String): Pair<JsonObject, JsonObject> =
        conversations(state).firstNotNullOfOrNull { c -> c.arr("messages").map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.let { it to c } }
            ?: fail(detail(404, "Zpráva nenalezena.", "not_found"))

    /** GET system/mail/messages/{id}/ (MailMessageDetailDto): an incoming message is answered to its sender under "Re: ". */
    fun message(state: ServerState, call: Call): Reply {
        val (message, _) = messageWithConversation(state, call.param("messageId"))
        val subject = message.str("subject").orEmpty()
        return ok(json("message" to message, "reply_defaults" to json(
            "recipient" to message.str("sender"), "subject" to if (subject.startsWith("Re: ")) subject else "Re: $subject",
            "can_send" to (message.str("direction") == "incoming"), "reply_to_message_id" to message.str("id"),
        )))
    }

    /**
     * POST system/mail/messages/{id}/reply/ (ManualMailSendRequest): the reply to an incoming message,
     * with a subject and a text, joins its conversation as an outgoing message; the conversation is active again.
     */
    fun reply(state: ServerState, call: Call): Reply {
        val (message, conversation) = messageWithConversation(state, call.param("messageId"))
        val key = call.body.str("request_key")
        key?.let { requests(state).obj(it) }?.let { return ok(it) }
        if (message.str("direction") != "incoming") fail(detail(400, "Na tuto zprávu nelze odpovědět.", "not_replyable"))
        val subject = call.body.str("subject")?.trim().orEmpty()
        val body = call.body.str("body_html")?.trim().orEmpty()
        if (subject.isEmpty()) fail(fieldError("subject", "Předmět je povinný."))
        if (body.isEmpty()) fail(detail(400, "Text odpovědi je povinný.", "body_required"))
        val now = state.now().toString()
        val sent = json(
            "id" to "zprava-" + java.util.UUID.randomUUID().toString().take(8), "direction" to "outgoing", "kind" to "message",
            "sender" to "podpora@app.example", "recipients" to listOf(message.str("sender")), "subject" to subject,
            "body_text" to body.replace("<br>", "\n"), "body_html" to body, "body_truncated" to false, "created_at" to now, "sent_at" to now,
            "received_at" to null, "report_is_verified" to false, "deliveries" to emptyList<Any>(), "attachments" to emptyList<Any>(),
        )
        conversation.arr("messages").add(sent)
        conversation.addProperty("state", "active")
        conversation.add("closed_at", toJson(null))
        conversation.addProperty("last_message_at", now)
        val answer = json("state" to "sent", "detail" to "Odpověď byla odeslána.", "message" to sent, "request_key" to key)
        key?.let { requests(state).add(it, answer) }
        return ok(answer)
    }

    /** The answers of the replies by their request keys (the same key answers its first reply again). */
    private fun requests(state: ServerState): JsonObject =
        state.systemSettings.obj("mail_requests") ?: json().also { state.systemSettings.add("mail_requests", it) }

    /** GET system/mail/requests/{key}/: ManualMailSendResponse of an earlier reply by its request key; 404 for a key never sent. */
    fun request(state: ServerState, call: Call): Reply =
        requests(state).obj(call.param("requestKey"))?.let(::ok) ?: detail(404, "Požadavek nebyl nalezen.", "not_found")

    /** POST system/mail/messages/{id}/read/ (MailMessageReadResponseDto): the message read, with the mailbox's count of unread incoming messages. */
    fun markRead(state: ServerState, call: Call): Reply {
        val (message, _) = messageWithConversation(state, call.param("messageId"))
        if (message.bool("is_unread") == true) {
            message.addProperty("is_unread", false)
            message.addProperty("read_at", state.now().toString())
        }
        val unread = conversations(state).sumOf { c -> c.arr("messages").count { it.asJsonObject.bool("is_unread") == true } }
        return ok(json("message" to message, "unread_count" to unread))
    }
}
