/*
 * Wraps a list of blocked users, and results defaults to an empty list.
 */
package cz.valrator.kontrola.data

data class UserSafetyBlockedUserListDto(
    val results: List<UserSafetyBlockedUserDto> = emptyList(),
)
