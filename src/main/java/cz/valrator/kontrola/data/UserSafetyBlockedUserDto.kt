/*
 * Holds one blocked-user entry, and created defaults to false when the constructor gets no value
 * for it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class UserSafetyBlockedUserDto(
    @b_2("user_id") val userId: Long,
    @b_2("display_name") val displayName: String,
    @b_2("blocked_at") val blockedAt: String,
    val created: Boolean = false,
)
