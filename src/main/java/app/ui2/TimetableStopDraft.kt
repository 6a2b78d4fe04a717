package app.ui2

/**
 * One stop row in a timetable draft; overriddenFields is untyped, so its elements carry no checked
 * type.
 */
internal data class TimetableStopDraft(
    val position: Int,
    val stopName: String,
    val arrival: Selection,
    val departure: Selection,
    val serviceType: String,
    val note: String,
    val overriddenFields: Set<*>,
)
