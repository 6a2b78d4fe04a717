package app.ui.actions2

/** The volunteer screen's sections under the name its navigation bar compares against. */
typealias ActionsTab = VolunteerTab
