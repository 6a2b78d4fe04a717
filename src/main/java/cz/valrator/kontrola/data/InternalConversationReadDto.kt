/*
 * Read state of one conversation: its unread count, an unread total that defaults to zero, and the
 * last-read time kept as a string.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class InternalConversationReadDto(
  @b_2("conversation_id")
  val conversationId: String,
  @b_2("unread_count")
  val unreadCount: Int,
  @b_2("unread_total")
  val unreadTotal: Int = 0,
  @b_2("last_read_at")
  val lastReadAt: String
)
