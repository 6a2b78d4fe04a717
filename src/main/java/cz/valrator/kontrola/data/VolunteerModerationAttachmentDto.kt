/*
 * Describes an attachment with a numeric id, a display URL, a hidden flag and a moderation reason
 * that defaults to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerModerationAttachmentDto(
    val id: Long,
    val name: String,
    @b_2("display_url") val displayUrl: String,
    val hidden: Boolean,
    @b_2("moderation_reason") val moderationReason: String = "",
)
