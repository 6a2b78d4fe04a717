package app.ui2

/** The ticket workshop's tabs: issuing tickets, and managing the organization's templates. */
enum class TicketTab {
    ISSUE,
    TEMPLATES,
}
