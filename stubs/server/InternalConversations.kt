// Stand-in for the app's server: starting an internal conversation (the options the form offers and the create), the delivery and read receipts and the bytes of a message's images.
package server

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/**
 * `GET me/conversations/options/` and `POST me/conversations/`. The stand-in offers one kind, a direct
 * message (`member_direct`), to the accounts with internal messages that share an active organization
 * with the caller; members and organizations as recipients are not offered. The create takes the kind,
 * the recipient (`direct_recipient`), an optional subject and the body (the first message, read by its author).
 */
internal object InternalConversations {
    private const val DIRECT = "member_direct"

    /** The others the caller may write to, each with the first organization both are active in. */
    private fun recipients(state: ServerState, caller: Account): Map<Account, String> =
        state.accounts.values.filter { it.id != caller.id && it.canUseInternalMessages }.mapNotNull { other ->
            caller.memberships.filter { it.active }.map { it.organizationId }
                .firstOrNull { id -> other.memberships.any { it.active && it.organizationId == id } }
                ?.let { other to it }
        }.toMap()

    private fun requireMessages(call: Call) {
        if (!call.account.canUseInternalMessages) fail(detail(403, "Interní zprávy nemáte povoleny.", "permission_denied"))
    }

    fun options(state: ServerState, call: Call): Reply {
        requireMessages(call)
        return ok(json(
            "kinds" to listOf(json("value" to DIRECT, "label" to "Přímá zpráva")),
            "members" to emptyList<Any>(),
            "source_organizations" to emptyList<Any>(),
            "target_organizations" to emptyList<Any>(),
            "direct_recipients" to recipients(state, call.account).keys.map { json("id" to it.id, "name" to it.displayName) },
        ))
    }

    fun create(state: ServerState, call: Call, conversationJson: (Conversation) -> JsonObject): Reply {
        requireMessages(call)
        val account = call.account
        val kind = call.requireString("kind")
        if (kind != DIRECT) return fieldError("kind", "Neplatná hodnota \"$kind\".")
        val recipientId = call.body.get("direct_recipient")?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull()
            ?: return fieldError("direct_recipient", "Toto pole je povinné.")
        val (recipient, organizationId) = recipients(state, account).entries.firstOrNull { it.key.id == recipientId }?.toPair()
            ?: return fieldError("direct_recipient", "Tomuto uživateli nelze psát.")
        val body = call.requireString("body").trim()
        val subject = call.body.get("subject")?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        val now: Instant = state.now()
        val message = ConversationMessage(UUID.randomUUID().toString(), account.id, body, now, mutableSetOf(account.id))
        val conversation = Conversation(
            UUID.randomUUID().toString(), DIRECT, "Přímá zpráva", subject, organizationId,
            listOf(account.id, recipient.id), now, mutableListOf(message),
        )
        state.conversations[conversation.id] = conversation
        state.messageCreated(conversation, message)
        return created(conversationJson(conversation))
    }

    /** The messages of the caller's conversations by id. */
    private fun visibleMessages(state: ServerState, caller: Account): Map<String, ConversationMessage> =
        state.conversationsOf(caller).flatMap { it.messages }.associateBy { it.id }

    /**
     * `POST me/messages/delivered/` (InternalMessageDeliveryRequest): the others' messages among `message_ids`
     * in the caller's conversations are received by the caller's phone; `updated` counts those newly so.
     */
    fun markDelivered(state: ServerState, call: Call): Reply {
        requireMessages(call)
        val ids = call.body.arr("message_ids").map { it.asString }
        val updated = state.conversationsOf(call.account).sumOf { conversation ->
            deliver(conversation.messages, call.account.id, ids).also { state.liveSockets.receiptUpdated(conversation, it) }.size
        }
        return ok(json("updated" to updated, "acknowledged_at" to state.format(state.now())))
    }

    /** The others' messages among [messages] whose ids are in [ids] are received by [accountId]'s phone: the ids of those newly so. */
    fun deliver(messages: List<ConversationMessage>, accountId: Long, ids: List<String>): List<String> =
        messages.filter { it.id in ids && it.authorId != accountId && it.deliveredTo.add(accountId) }.map { it.id }

    /** Every message of [conversation] is read by [accountId]: the ids of those newly so. */
    fun read(conversation: Conversation, accountId: Long): List<String> =
        conversation.messages.filter { it.readBy.add(accountId) }.map { it.id }

    /** `GET media/conversations/{messageId}/{name}`: the bytes of an image of a message the caller can see. */
    fun image(state: ServerState, call: Call): Reply {
        requireMessages(call)
        val (name, bytes) = visibleMessages(state, call.account)[call.param("messageId")]?.images?.firstOrNull { it.first == call.param("name") }
            ?: return detail(404, "Nenalezeno.", "not_found")
        return file(bytes, java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
    }
}

