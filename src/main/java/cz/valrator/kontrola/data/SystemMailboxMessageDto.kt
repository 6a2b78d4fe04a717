/*
 * Holds one mailbox message as Gson reads it from JSON. Each annotated property takes its value
 * from a snake_case key such as body_text or is_unread. Every other property matches a JSON key of
 * the same name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * sentAt, receivedAt, bodyHtml, matchMethod, brand and readAt are nullable, so callers must handle
 * a message that lacks them.
 */
data class SystemMailboxMessageDto(
    val id: String,
    val direction: String,
    val kind: String,
    val sender: String,
    val recipients: List<String> = emptyList(),
    val subject: String,
    @SerializedName("body_text") val bodyText: String,
    @SerializedName("body_truncated") val bodyTruncated: Boolean,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("sent_at") val sentAt: String?,
    @SerializedName("received_at") val receivedAt: String?,
    @SerializedName("report_is_verified") val reportIsVerified: Boolean,
    val deliveries: List<SystemMailboxDeliveryDto> = emptyList(),
    val attachments: List<SystemMailboxAttachmentDto> = emptyList(),
    @SerializedName("body_html") val bodyHtml: String? = null,
    @SerializedName("match_method") val matchMethod: String? = null,
    val brand: String? = null,
    @SerializedName("read_at") val readAt: String? = null,
    @SerializedName("is_unread") val isUnread: Boolean = false
)
