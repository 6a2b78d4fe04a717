/*
 * Pairs a user id with a removed flag, and both fields are required.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class UserSafetyUnblockResponseDto(
    @b_2("user_id") val userId: Long,
    val removed: Boolean,
)
