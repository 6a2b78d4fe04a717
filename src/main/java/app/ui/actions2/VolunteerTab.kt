package app.ui.actions2

/** The sections of the volunteer screen. */
enum class VolunteerTab {
    CATALOG,
    MY_ACTIVITY,
    PROFILE,
    MANAGEMENT,
}

/** The volunteer screen's section under the name its jobs use. */
typealias ScreenKind = VolunteerTab
