/*
 * Bundles a labelled set of map routes, stops and optional live layers. The three-argument
 * constructor is for callers with only routes and stops, and it leaves the other three lists
 * empty.
 */
package app.ui2

internal data class NativeMapPayload constructor(
    val label: String,
    val routes: List<NativeMapRoutePayload>,
    val stops: List<NativeMapStopPayload>,
    val vehicles: List<NativeMapVehiclePayload>,
    val railDataSources: List<NativeMapRailDataSourcePayload>,
    val liveStatusLegend: List<NativeMapLiveStatusLegendPayload>,
) {
    constructor(
        label: String,
        routes: List<NativeMapRoutePayload>,
        stops: List<NativeMapStopPayload>,
    ) : this(
        label = label,
        routes = routes,
        stops = stops,
        vehicles = emptyList(),
        railDataSources = emptyList(),
        liveStatusLegend = emptyList(),
    )

}
