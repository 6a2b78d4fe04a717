/*
 * Summarizes one mailbox conversation: brand and its label, subject, state, timestamps kept as
 * plain strings, an optional linked object and a message count.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only closedAt, lastMessageAt and linkedObject are nullable; every other field is a non-null
 * type.
 */
data class SystemMailboxConversationDto(
    val id: String,
    val brand: String,
    @b_2("brand_label")
    val brandLabel: String,
    val subject: String,
    val state: String,
    @b_2("closed_at")
    val closedAt: String?,
    @b_2("last_message_at")
    val lastMessageAt: String?,
    @b_2("created_at")
    val createdAt: String,
    @b_2("linked_object")
    val linkedObject: SystemMailboxLinkedObjectDto?,
    @b_2("message_count")
    val messageCount: Int,
)
