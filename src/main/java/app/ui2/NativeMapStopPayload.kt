package app.ui2

/** One stop drawn on the native map: its point, next departures and the brandings of its lines. */
internal data class NativeMapStopPayload(
    val id: String,
    val name: String,
    val point: NativeMapPoint,
    val departures: List<NativeMapDeparture> = emptyList(),
    val branding: List<NativeMapBranding> = emptyList(),
) {
    /** Where the stop is drawn. */
    val location: NativeMapPoint? get() = point
}

/** The brandings to show, each once, the lead one first. */
internal fun List<NativeMapBranding>.resolvedBranding(): List<NativeMapBranding> =
    distinctBy { it.id }.sortedByDescending { it.isLead }
