package app.ui2

/** The seat layout being edited, under the name the seat editor callbacks use. */
internal typealias SeatLayoutForm = SeatLayoutEditing
