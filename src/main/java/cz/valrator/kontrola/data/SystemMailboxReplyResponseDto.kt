/*
 * Wraps a single SystemMailboxMessageDto, so a reply result nests its message.
 */
package cz.valrator.kontrola.data

data class SystemMailboxReplyResponseDto(val message: SystemMailboxMessageDto)
