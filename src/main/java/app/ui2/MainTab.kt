package app.ui2

/** The public screen's tabs under the name some screens use; the same enum as BookingTab. */
typealias MainTab = BookingTab
