/*
 * Pairs a read message with the mailbox's remaining unread count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MailMessageReadResponseDto(
    val message: SystemMailboxMessageDto,
    @b_2("unread_count") val unreadCount: Int,
)
