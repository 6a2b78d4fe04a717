/*
 * Pairs a message id and a created flag with a conversation.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxUnmatchedAssignResponseDto(
    @b_2("message_id")
    val messageId: String,
    val created: Boolean,
    val conversation: SystemMailboxConversationDto,
)
