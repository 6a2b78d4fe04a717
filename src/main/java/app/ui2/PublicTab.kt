package app.ui2

/** The public booking screen's tab, as the interest request switches it. */
typealias PublicTab = BookingTab
