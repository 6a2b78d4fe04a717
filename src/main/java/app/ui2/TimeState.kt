package app.ui2

/** The time a stop-time field falls back to on focus: a typed time with its day offset. */
typealias TimeState = RegularClockValue
