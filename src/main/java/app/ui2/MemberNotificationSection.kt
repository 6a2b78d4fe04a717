package app.ui2

/** The part of the member area a notification opens. */
enum class MemberNotificationSection {
    NOTIFICATIONS,
    ORGANIZATION,
    EVENT,
    TASK,
    APPROVAL,
}
