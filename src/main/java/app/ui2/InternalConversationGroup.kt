/*
 * Groups internal conversations under one key with counterpart display data, the latest
 * conversation and an unread count.
 */
package app.ui2

import cz.valrator.kontrola.data.InternalConversationDto

data class InternalConversationGroup(
    val key: String,
    val counterpartName: String?,
    val counterpartContext: String,
    val counterpartInitials: String,
    val conversations: List<InternalConversationDto?>?,
    val latestConversation: InternalConversationDto,
    val unreadCount: Int,
)
