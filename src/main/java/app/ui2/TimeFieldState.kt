package app.ui2

/** The time a regular-line stop field falls back to on focus: a typed time with its day offset. */
typealias TimeFieldState = RegularClockValue
