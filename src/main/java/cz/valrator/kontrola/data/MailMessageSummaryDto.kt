/*
 * Summary of one mail message; timestamps stay strings, and several delivery fields may be null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MailMessageSummaryDto(
    val id: String,
    val direction: String,
    val kind: String,
    val sender: String,
    val recipients: List<String> = emptyList(),
    val subject: String,
    @b_2("received_at") val receivedAt: String?,
    @b_2("sent_at") val sentAt: String?,
    @b_2("created_at") val createdAt: String,
    val brand: String,
    @b_2("match_method") val matchMethod: String?,
    @b_2("attachments_count") val attachmentsCount: Int = 0,
    @b_2("delivery_state") val deliveryState: String?,
    @b_2("read_at") val readAt: String? = null,
    @b_2("is_unread") val isUnread: Boolean = false,
)
