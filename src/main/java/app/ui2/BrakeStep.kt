package app.ui2

/** The fleet screen's mode as the braking screens name it; the same enum as ManagedEventTab. */
typealias BrakeStep = ManagedEventTab
