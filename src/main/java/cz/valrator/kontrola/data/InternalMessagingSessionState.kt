/*
 * Holds whether internal messaging is allowed and how many messages are unread.
 */
package cz.valrator.kontrola.data

data class InternalMessagingSessionState(
    val canUseInternalMessages: Boolean = false,
    val unreadCount: Int = 0,
)
