/*
 * Renders a scrollable detail view of a managed route in three list items: a header with the name
 * and endpoints, a map, and an archive toggle button. The map model is built from the route's
 * GeoJSON geometry and its stops, and remember keyed on the route caches it so it is rebuilt only
 * when the route changes. The points of all route lines and the stop locations are combined and
 * handed with the model to ProjectDeleterHost. The caption under the map depends on whether any
 * geometry lines exist, and the button label depends on whether the route is archived.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.RouteDetailContent.accentColor
import app.ui2.RouteDetailContent.sectionHeader
import cz.valrator.kontrola.data.ManagedRouteDto

@Composable
private fun RouteDetailContent(route: ManagedRouteDto, onArchiveToggle: () -> Unit) {
    LazyColumn {
        item {
            Spacer(Modifier.height(8.dp))
            Text("TECHNICKÝ PODKLAD", color = accentColor, fontWeight = FontWeight.Bold)
            Text(route.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.e)
            Text("${route.startName} → ${route.endName}", color = neutralColor)
        }
        item {
            val model = remember(route) {
                // Each parsed GeoJSON line becomes one route drawn in routeLineColor, and each
                // stop point is built longitude first, then latitude, with a role label where
                // isStart wins over isEnd and isEnd wins over isStop.
                nativeMapPayload(
                    title = route.name,
                    routes = parseGeoJsonLines(route.geometry).map { line ->
                        NativeMapRoute(color = routeLineColor, points = line)
                    },
                    stops = route.stops.map { stop ->
                        nativeMapStop(
                            stop.name,
                            NativeMapPoint(stop.longitude, stop.latitude),
                            // Stop role label shown on the map
                            if (stop.isStart) "výchozí bod"
                            else if (stop.isEnd) "cílový bod"
                            else if (stop.isStop) "zastávka"
                            else "dopravní bod",
                        )
                    },
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                sectionHeader("Mapa trasy")
                // mapNotNull drops stops without a location, so those stops add no points even
                // though they stay in the model.
                val points = model.routes.flatMap { it.points } + model.stops.mapNotNull { it.location }
                ProjectDeleterHost(model, points, false)
                Text(
                    if (model.routes.isNotEmpty()) "Kolejový průběh uložený při serverovém výpočtu trasy z ${route.dataset.sourceName}."
                    else "Kolejová geometrie ze serveru není dostupná; zobrazeny jsou pouze dopravní body a zastávky.",
                    color = neutralColor,
                    style = MaterialTheme.typography.l,
                )
            }
        }
        item {
            OutlinedButton(onClick = onArchiveToggle) {
                // isArchived is compared with true, so a null value shows the move-to-archive
                // label.
                Text(if (route.isArchived == true) "Obnovit z archivu" else "Přesunout do archivu")
            }
        }
    }
}
