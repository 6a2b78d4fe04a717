/*
 * Holds the same notification fields as MemberNotificationDto except kind, kindLabel and payload,
 * with no serialization annotations.
 */
package cz.valrator.kontrola.data

data class MemberNotificationEntity(
    val id: String,
    val organizationId: String,
    val organizationName: String,
    val rideNoticeId: String?,
    val rideId: Long?,
    val eventId: String?,
    val eventTitle: String?,
    val title: String,
    val message: String,
    val isRead: Boolean,
    val readAt: String?,
    val createdAt: String,
)
