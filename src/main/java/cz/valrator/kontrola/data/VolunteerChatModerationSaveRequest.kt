/*
 * Mirrors VolunteerChatModerationDto field for field as the payload for saving; muted ids default
 * to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerChatModerationSaveRequest(
    @b_2("is_locked")
    val isLocked: Boolean,
    @b_2("locked_reason")
    val lockedReason: String,
    @b_2("muted_user_ids")
    val mutedUserIds: List<Long> = emptyList()
)
