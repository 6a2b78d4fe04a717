package app.ui2

/** A stop time as typed ("HH:mm", possibly blank) with the day it falls on, 0 for the first. */
data class RegularClockValue(val time: String?, val dayOffset: Int)
