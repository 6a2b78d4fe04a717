package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import androidx.compose.runtime.MutableState

/** Loads the newest candidate message of a mailbox conversation, resolves its reply defaults, and if a reply can be sent queues the reply draft and stores the message detail; otherwise sets the error state. */
internal class ReplyToMailboxAction(
    private val conversation: SystemMailboxConversationDetailDto,
    private val application: M131Application,
    private val navigator: EmailDraftCache,
    private val replyState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    suspend operator fun invoke() {
        // An incoming message is preferred; otherwise the newest message of any direction is used.
        // Entries whose kind is not "message" are never chosen.
        val target = conversation.messages.lastOrNull { message ->
            message.direction == "incoming" && message.kind == "message"
        } ?: conversation.messages.lastOrNull { it.kind == "message" }
        // Without a candidate message there is nothing to reply to, so no request is made.
        if (target == null) {
            errorState.value = "Konverzace nemá zprávu, na kterou lze odpovědět."
            return
        }
        // A failure here propagates to the caller, and neither state is set.
        val detail = application.repository.mailboxMessage(target.id)
        if (detail.replyDefaults.canSend) {
            // The draft key is "mailbox:" plus the message id, so drafts are kept per message.
            navigator.queueDraft(
                "mailbox:${detail.message.id}",
                detail.replyDefaults.subject,
            )
            // replyState is set only after the draft is queued.
            replyState.value = detail
        } else {
            errorState.value = "Na tuto zprávu nelze odpovědět."
        }
    }
}
