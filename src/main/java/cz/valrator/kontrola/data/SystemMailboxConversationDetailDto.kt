/*
 * Pairs one conversation with its reply defaults and its messages, which default to an empty list
 * when not given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxConversationDetailDto(
    val conversation: SystemMailboxConversationDto,
    @b_2("reply_defaults")
    val replyDefaults: SystemMailboxReplyDefaultsDto,
    val messages: List<SystemMailboxMessageDto> = emptyList(),
)
