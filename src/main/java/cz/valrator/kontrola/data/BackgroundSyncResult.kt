/*
 * Pairs interest and member-notification entities, each list defaulting to empty.
 */
package cz.valrator.kontrola.data

data class BackgroundSyncResult(
    val interests: List<InterestEntity> = emptyList(),
    val memberNotifications: List<MemberNotificationEntity> = emptyList()
)
