package app.ui2

/** One stop drawn on the native map: its point and next departures. */
data class NativeMapStopPayload(
    val id: String,
    val name: String,
    val point: NativeMapPoint,
    val departures: List<NativeMapDeparture> = emptyList(),
)
