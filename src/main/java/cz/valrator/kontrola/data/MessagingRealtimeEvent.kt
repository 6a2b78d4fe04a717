/*
 * Carries one realtime messaging event's type plus optional conversation or message identifiers.
 */
package cz.valrator.kontrola.data

data class MessagingRealtimeEvent(
    val type: String,
    val conversationId: String? = null,
    val messageId: String? = null,
    val messageIds: List<String> = emptyList(),
)
