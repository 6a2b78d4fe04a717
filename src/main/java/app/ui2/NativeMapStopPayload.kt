package app.ui2

/** One stop drawn on the native map: its point, coloured sectors and next departures. */
data class NativeMapStopPayload(
    val id: String,
    val name: String,
    val point: NativeMapPoint,
    val sectors: List<NativeMapStopSector> = emptyList(),
    val departures: List<NativeMapDeparture> = emptyList(),
)
