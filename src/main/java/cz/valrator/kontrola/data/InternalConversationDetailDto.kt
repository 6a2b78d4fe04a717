/*
 * Models the full view of one internal conversation as mapped by Gson from JSON.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Bundles the conversation summary, its participants, a page of messages and the unread_total
 * count.
 */
data class InternalConversationDetailDto(
    val conversation: InternalConversationDto,
    val participants: List<InternalConversationParticipantDto> = emptyList(),
    val messages: InternalMessagePageDto,
    @SerializedName("unread_total") val unreadTotal: Int = 0,
)
