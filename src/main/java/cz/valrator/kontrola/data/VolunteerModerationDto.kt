/*
 * Gson maps this moderation snapshot of one opportunity's conversation, with nested chat data,
 * mute candidates, messages and reports; @SerializedName binds snake_case JSON keys to camelCase
 * properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerModerationDto(
    @SerializedName("opportunity_id") val opportunityId: String,
    @SerializedName("conversation_id") val conversationId: String,
    val chat: VolunteerChatModerationDto,
    @SerializedName("mute_candidates") val muteCandidates: List<VolunteerMuteCandidateDto> = emptyList(),
    val messages: List<VolunteerModerationMessageDto> = emptyList(),
    val reports: List<VolunteerModerationReportDto> = emptyList(),
)
