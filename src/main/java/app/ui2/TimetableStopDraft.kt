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
    // The stop type menu's fields (StopTypeMenu): the public departure, hidden times, whether the
    // stop takes boarding and alighting passengers, and the three operation notes of the day.
    val timetableStopPublicDepartureTime: String = "",
    val timetableStopHideTimes: Boolean = false,
    val timetableStopAcceptsDeparture: Boolean = true,
    val timetableStopAcceptsArrival: Boolean = true,
    val timetableStopOperationMorning: String = "",
    val timetableStopOperationNoon: String = "",
    val timetableStopOperationAfternoon: String = "",
)
