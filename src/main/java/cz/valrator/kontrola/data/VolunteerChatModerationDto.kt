/*
 * A chat's lock flag, the lock reason, and the ids of muted users, which default to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VolunteerChatModerationDto(
    @b_2("is_locked")
    val isLocked: Boolean,
    @b_2("locked_reason")
    val lockedReason: String,
    @b_2("muted_user_ids")
    val mutedUserIds: List<Long> = emptyList()
)
