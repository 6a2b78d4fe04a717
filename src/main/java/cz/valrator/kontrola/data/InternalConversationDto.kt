/*
 * Describes one internal conversation for Gson mapping, binding snake_case JSON keys to camelCase
 * properties and nesting an InternalMessageDto as the preview.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The four counterpart fields default to null, but lastMessageAt, the organization and recipient
 * ids and preview are nullable with no default, so Kotlin callers must pass them. Timestamps stay
 * as strings and are not parsed here.
 */
data class InternalConversationDto(
    val id: String,
    val kind: String,
    @SerializedName("kind_label") val kindLabel: String,
    val subject: String,
    val label: String,
    @SerializedName("counterpart_key") val counterpartKey: String? = null,
    val counterpart: String? = null,
    @SerializedName("counterpart_context") val counterpartContext: String? = null,
    @SerializedName("counterpart_initials") val counterpartInitials: String? = null,
    @SerializedName("unread_count") val unreadCount: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("last_message_at") val lastMessageAt: String?,
    @SerializedName("organization_id") val organizationId: String?,
    @SerializedName("source_organization_id") val sourceOrganizationId: String?,
    @SerializedName("target_organization_id") val targetOrganizationId: String?,
    @SerializedName("direct_recipient_id") val directRecipientId: Long?,
    val preview: InternalMessageDto?,
)
