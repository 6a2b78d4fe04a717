package app.ui2

/** The segment booking view model (booking.ViewModel) under the name the booking screens use. */
typealias BookingSession = booking.ViewModel
