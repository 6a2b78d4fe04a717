package app.ui2

/** The sections of an organization's screen besides its overview (no section chosen). */
enum class OrganizationSection {
    PROFILE,
    DIRECTORY,
    MEMBERS,
    EVENTS,
    ROUTES,
    FARES,
    TRAINS,
    VOLUNTEERS,
    FUNDRAISING,
}
