package app.ui2

/** A timetable stop's arrival or departure as edited: clock text, day shift and whether it was edited. */
typealias Selection = TimetableClockDraft
