/*
 * Gson maps each chat message shown to a moderator, with its hidden flag, moderation reason and
 * attachments.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerModerationMessageDto(
    val id: String,
    val body: String,
    @SerializedName("author_id") val authorId: Long?,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("created_at") val createdAt: String,
    val hidden: Boolean,
    @SerializedName("moderation_reason") val moderationReason: String = "",
    val attachments: List<VolunteerModerationAttachmentDto> = emptyList(),
)
