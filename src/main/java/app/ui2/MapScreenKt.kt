package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application

/** The ride map: a ride's (or a public route's) lines, stops and vehicles, refreshed as the server asks. */
object MapScreenKt {
    /** ComposableSectionInvoker 2: the ride [item] under [label], with its map ([showRideMap]; [compact] without the stops). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRideDetail(item: RideMapItem, compact: Boolean, label: String, onVehicleSelected: M5.c_2, composer: Composer, changed: Int) = s0.callComposable(composer) {
        Column {
            Text(label, style = MaterialTheme.typography.titleMedium)
            showRideMap(item.routeId, item.rideId, Modifier.fillMaxWidth(), compact, onVehicleSelected, androidx.compose.runtime.currentComposer, 0, 0)
        }
    }

    /**
     * The map of the ride [rideId], else of the public route [routeId] (MapRefreshLoop loads it again every
     * refresh), drawn by NativeMapContent with the vehicles' state and next stop below; a tap on a vehicle's
     * line hands it to [onVehicleSelected]. The stops are listed unless [compact].
     */
    @JvmStatic
    fun showRideMap(
        routeId: String?, rideId: Long?, modifier: Modifier, compact: Boolean, onVehicleSelected: M5.c_2?,
        composer: Composer, changed: Int, defaults: Int,
    ) = s0.callComposable(composer) {
        val application = LocalContext.current.applicationContext as M131Application
        val mapState = remember { mutableStateOf<NativeMapPayload?>(null) }
        val errorState = remember { mutableStateOf<String?>(null) }
        // The routes near the last tap on the map (PointerDragHandler2, RouteDistanceFilter), named below it.
        val tappedRoutes = remember { mutableStateOf(emptyList<NativeMapRoute>()) }
        LaunchedEffect(rideId, routeId) { refreshMap(rideId, application, routeId, errorState, mapState) }
        Column(modifier) {
            errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            val map = mapState.value
            if (map == null) {
                if (errorState.value == null) CircularProgressIndicator()
                return@Column
            }
            Text(map.label, style = MaterialTheme.typography.titleMedium)
            val points = map.routes.flatMap { it.points } + map.stops.map { it.point } + map.vehicles.map { it.point }
            Box(Modifier.fillMaxWidth().height(250.dp)) {
                NativeMapContent(LocalDensity.current, points, map, emptyList(), false, object : M5.c_2 {
                    @Suppress("UNCHECKED_CAST")
                    override fun invoke(p1: Any?): Any? { tappedRoutes.value = p1 as List<NativeMapRoute>; return Unit }
                }) {}
            }
            tappedRoutes.value.forEach { Text("Trasa: ${it.name}") }
            for (vehicle in map.vehicles) {
                Text("${vehicle.title}: ${vehicle.publicStateLabel}", Modifier.clickable { onVehicleSelected?.invoke(vehicle) })
                Text(vehicle.sourceLabel, style = MaterialTheme.typography.bodySmall)
                if (vehicle.nextStopName.isNotEmpty()) Text("Příští zastávka: ${vehicle.nextStopName}")
            }
            if (!compact) map.stops.forEach { Text("${it.departures.firstOrNull()?.departureAt?.substringAfter('T')?.take(5).orEmpty()} ${it.name}") }
        }
    }

    /**
     * The map of the public route [routeId] (ButtonRowLambda kind 0): [showRideMap] without a
     * ride, a tapped vehicle handed to [onVehicleSelected].
     */
    @JvmStatic
    fun showWebMap(changed: Int, defaults: Int, modifier: Modifier, onVehicleSelected: ((Any?) -> Any?)?, routeId: String?, composer: Composer, compact: Boolean) =
        showRideMap(routeId, null, modifier, compact, onVehicleSelected?.let { f -> object : M5.c_2 { override fun invoke(p1: Any?): Any? = f(p1) } }, composer, changed, defaults)

    /** [payload]'s map (a NativeMapPayload, internal) with its markers ([MapWithMarkers]), as MultiActionLambda kind 2 restarts it. */
    @JvmStatic
    fun showMapContent(payload: Any, markers: List<*>, follow: Boolean, modifier: Modifier, mapType: String?,
                                onMarkerClick: M5.c_2?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) { MapWithMarkers(payload as NativeMapPayload, markers, follow, modifier, mapType, onMarkerClick) }

    /** The map of a ride the signed-in crew sees (`rides/{id}/map/`). */
    @JvmStatic
    fun showAuthorizedRide(rideId: Long, modifier: Modifier, composer: Composer, changed: Int) =
        showRideMap(null, rideId, modifier, false, null, composer, changed, 0)
}

private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

private fun JsonObject.point() = NativeMapPoint(get("longitude").asDouble, get("latitude").asDouble)

/** The lines of a GeoJSON geometry (a LineString, MultiLineString, Feature or FeatureCollection) as map points. */
fun parseGeoJsonLines(geometry: JsonElement?): List<List<NativeMapPoint>> {
    if (geometry == null || !geometry.isJsonObject) return emptyList()
    val json = geometry.asJsonObject
    fun line(coordinates: JsonElement) = coordinates.asJsonArray.map { NativeMapPoint(it.asJsonArray[0].asDouble, it.asJsonArray[1].asDouble) }
    return when (json.text("type")) {
        "LineString" -> listOf(line(json.get("coordinates")))
        "MultiLineString" -> json.getAsJsonArray("coordinates").map(::line)
        "Feature" -> parseGeoJsonLines(json.get("geometry"))
        "FeatureCollection" -> json.getAsJsonArray("features").flatMap { parseGeoJsonLines(it) }
        else -> emptyList()
    }
}

/** The map of `rides/{id}/map/` (or a public route's): its routes, stops with their departure and vehicles. */
internal fun parseRideMapRoot(payload: JsonObject): NativeMapPayload {
    fun list(name: String) = payload.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
    fun color(hex: String, fallback: Color) = runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(fallback)
    return NativeMapPayload(
        label = payload.text("label"),
        routes = list("routes").flatMap { route ->
            parseGeoJsonLines(route.get("geometry")).map { NativeMapRoute(color(route.text("color"), Color(0xFF2678AA)), it, route.text("id"), route.text("name")) }
        },
        stops = list("stops").map { NativeMapStopPayload(it.text("id"), it.text("name"), it.point(), listOf(NativeMapDeparture(payload.get("ride_id")?.asLong ?: 0L, 0L, it.text("departure"), it.text("name")))) },
        vehicles = list("vehicles").map {
            NativeMapVehicle(
                it.text("title"), it.text("state"), it.point(), Color(0xFFC62828), it.text("source_label"), it.text("state_label"),
                it.get("delay_minutes")?.takeUnless { d -> d.isJsonNull }?.asInt, it.text("organization"), it.text("route"),
                it.text("vehicle"), it.text("consist"), it.text("next_stop"), "", "", "", "", it.text("recorded_at"),
            )
        },
        railDataSources = emptyList(),
        liveStatusLegend = emptyList(),
    )
}

/** How many seconds the map waits before it is loaded again (30 unless the server says otherwise). */
internal fun parseRefreshSeconds(payload: JsonObject): Int = payload.get("refresh_seconds")?.takeUnless { it.isJsonNull }?.asInt?.takeIf { it > 0 } ?: 30

/** A ride on the map (ComposableSectionInvoker 2, [MapScreenKt.showRideDetail]): the ride [rideId], else the public route [routeId]. */
data class RideMapItem(val rideId: Long?, val routeId: String?)
