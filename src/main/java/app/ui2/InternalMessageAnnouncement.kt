package app.ui2

/**
 * One unread message preview that a notification announces, with the conversation it opens.
 */
data class InternalMessageAnnouncement(
    val messageId: String,
    val conversationId: String,
)
