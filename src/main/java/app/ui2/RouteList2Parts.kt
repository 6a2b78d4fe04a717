package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedRouteDatasetDto
import cz.valrator.kontrola.data.OrganizationEntity

/**
 * The names RouteListContent2 (a route list's lazy items) uses, written from its calls: each item
 * shows what it is handed.
 */

/** A rail network with the routes that can be picked in it. */
data class RoutesNetworksDto(val id: String, val name: String, val routes: List<RoutesDto> = emptyList())

/** A route that can be picked. */
data class RoutesDto(val id: String, val name: String)

/** A line's route in the list's head. */
data class LineRouteDto(val id: String, val name: String)

/** The list's head: its lines' routes; a manager's 'Upravit' puts one in [editState] and hands it to [onAction]. */
fun EventListItemController(
    listState: List<LineRouteDto?>, canManage: Boolean, editState: MutableState<LineRouteDto?>, organization: OrganizationEntity?, onAction: (LineRouteDto) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp)) {
        listState.filterNotNull().forEach { line ->
            Row {
                Text(line.name, Modifier.weight(1f))
                if (canManage && organization != null) TextButton(onClick = { editState.value = line; onAction(line) }) { Text("Upravit") }
            }
        }
    }
}

/** A network of the loaded list as the header (RailNetworkHeader 1): its source and name, and whether its data are active. */
@Suppress("UNUSED_PARAMETER")
fun RouteSelectionScreen(kind: Int, networks: List<ManagedRailNetworkDto>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    RailNetworkHeader(networks[index], 1)
}

/** The organisation's active data set: its version and validity. */
@Suppress("UNUSED_PARAMETER")
fun AppContact(kind: Int, dataset: ManagedRouteDatasetDto): @Composable LazyItemScope.() -> Unit = {
    Text("Aktivní data ${dataset.versionLabel.ifBlank { dataset.railmlVersion }} · ${dataset.validityLabel}", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}

/** 'Obnovit trasy' for a manager, while nothing loads. */
fun RouteManagementActions(editable: Boolean, loading: Boolean, onRefresh: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    OutlinedButton(onClick = onRefresh, enabled = editable && !loading, modifier = Modifier.padding(horizontal = 16.dp)) { Text("Obnovit trasy") }
}

/** A network handed in with its routes; a tap hands a route to [onSelect]. */
@Suppress("UNUSED_PARAMETER")
fun SeedClipboardText6(kind: Int, onSelect: (RoutesDto) -> Unit, networks: List<RoutesNetworksDto>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val network = networks[index]
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(network.name)
        network.routes.forEach { route -> TextButton(onClick = { onSelect(route) }) { Text(route.name) } }
    }
}

/** The picked routes' header: their count; a tap shows or hides them. */
fun SectionToggleHeader(expanded: MutableState<Boolean>, routes: List<RoutesDto?>): @Composable LazyItemScope.() -> Unit = {
    TextButton(onClick = { expanded.value = !expanded.value }) { Text("Vybrané trasy (${routes.size}) " + if (expanded.value) "▲" else "▼") }
}

/** The route list's last item: room under it. */
val routeListEnd: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
