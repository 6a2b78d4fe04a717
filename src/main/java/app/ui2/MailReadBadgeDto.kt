package app.ui2

/**
 * The unread mark of a reservation's e-mail thread (fetchMailPage, refreshed after a read by
 * MarkMessageReadTask): its customer's unread incoming e-mails and when the latest one came.
 */
data class MailReadBadgeDto(
    val unreadCount: Int,
    val latestIncomingAt: String?,
)
