package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.editor.OsmEditorActions
import com.google.gson.Gson
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.OsmNetworkHistoryDto
import cz.valrator.kontrola.data.OsmNetworkReviewStateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A track line on the network editor's map (OsmNetworkContent): the ride map's route line. */
internal typealias MapLine = NativeMapRoute

/** The colour of a track that the network uses; the others are grey. */
internal val SelectedTrackColor = Color(0xFF2678AA)

/** The network editor's map content: its track lines and the stops that have a place, as the ride map draws them. */
internal fun MapContent(
    label: String, routes: List<MapLine>, stops: List<MapStop>, vehicles: List<NativeMapVehiclePayload>,
    railDataSources: List<NativeMapRailDataSourcePayload>, liveStatusLegend: List<NativeMapLiveStatusLegendPayload>,
) = NativeMapPayload(
    label, routes, stops.mapNotNull { stop -> stop.point?.let { NativeMapStopPayload(stop.name, stop.name, it) } },
    vehicles, railDataSources, liveStatusLegend,
)

/** Shows [map] fitted to [points]; [enabled] lets taps through (the network editor's map takes none). */
@Composable
internal fun ProjectDeleterHost(map: NativeMapPayload, points: List<NativeMapPoint>, enabled: Boolean) =
    NativeMapContent(LocalDensity.current, points, map, emptyList(), enabled) {}

/** The stops tab's "add" menu: each available stop not yet listed ("Přidat zastávku z OSM"), and a manual stop. */
@Composable
internal fun AddStopMenuItems(
    editor: OsmNetworkConfigurationDto, onChange: (OsmNetworkConfigurationDto) -> Unit, editorActions: OsmEditorActions,
    menuExpanded: MutableState<Boolean>,
) {
    for (stop in editor.availableStops.filter { available -> available.available && editor.stops.none { it.key == available.key } }) {
        DropdownMenuItem(text = { Text(stop.name) }, onClick = { editorActions.addStop(editor, stop, onChange); menuExpanded.value = false })
    }
    DropdownMenuItem(text = { Text("Přidat ruční zastávku") }, onClick = { editorActions.addStop(editor, null, onChange); menuExpanded.value = false })
}

/** A stop card's "Nahoru" (direction 0) / "Dolů": OsmStopMoveAction. */
internal fun StopMoveAction(
    index: Int, direction: Int, onEdit: (OsmNetworkConfigurationDto) -> Unit, gson: Gson, stop: OsmConfigurationStopDto,
    networkConfig: OsmNetworkConfigurationDto,
): () -> Unit = OsmStopMoveAction(direction, networkConfig, index, stop, onEdit, com.google.gson.Gson())

/** A stop card's "Odebrat": the configuration without the stop at [index]. */
@Suppress("UNUSED_PARAMETER")
internal fun StopRemoveAction(networkConfig: OsmNetworkConfigurationDto, index: Int, onEdit: (OsmNetworkConfigurationDto) -> Unit, gson: Gson): () -> Unit =
    { onEdit(networkConfig.copy(stops = networkConfig.stops.filterIndexed { position, _ -> position != index })) }

/**
 * The platform's rail networks (RideActionLambda case 3, AdPreviewKt.renderNetworkScreen): each
 * network with its versions (GET system/rail/networks/); "Koleje, zastávky a spolky" opens its
 * configuration (NetworkAdminLoader kind 0) in OsmNetworkContent, "Uložit nastavení" saves it
 * (ProfileSaveLambda kind 0); "Připravit verzi bez aktivace" prepares a version (kind 1); a
 * prepared version's preview (NetworkReviewPreviewLoader) is confirmed with "Potvrdit mapu a
 * aktivovat" (activateOsmNetworkAction); "Historie změn a autorů" loads LoadNetworkHistoryAction.
 */
@Composable
internal fun RailNetworksPane(application: M131Application) {
    val scope = rememberCoroutineScope()
    val networks = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val edited = remember { mutableStateOf<Any?>(null) }
    val reviewed = remember { mutableStateOf<OsmNetworkAdministrationDto?>(null) }
    val review = remember { mutableStateOf("") }
    val historyLoading = remember { mutableStateOf(false) }
    val historyError = remember { mutableStateOf<String?>(null) }
    val history = remember { mutableStateOf<OsmNetworkHistoryDto?>(null) }
    val actions = remember { OsmEditorActions() }
    val reload = { AdPreviewKt.launchUpdates(scope, loading, error) { loadNetworks(application, networks) } }
    LaunchedEffect(Unit) { reload() }
    val editor = when (val value = edited.value) {
        is String -> actions.gson.fromJson(value, OsmNetworkConfigurationDto::class.java)
        else -> value as? OsmNetworkConfigurationDto
    }
    if (editor != null) {
        val tab = remember { mutableIntStateOf(0) }
        val save = remember { ProfileSaveLambda(application, edited, networks, scope, loading, error) }
        Column(Modifier.padding(8.dp)) {
            Text("Síť ${editor.networkId} · revize ${editor.revision}", style = MaterialTheme.typography.titleMedium)
            Box(Modifier.weight(1f, fill = false)) {
                OsmNetworkContent(
                    error.value as String?, loading.value == true, tab, editor, 240.dp, { edited.value = it }, actions,
                    ButtonDefaults.buttonColors(), ButtonDefaults.outlinedButtonColors(),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { save(editor) }, enabled = loading.value != true) { Text("Uložit nastavení") }
                OutlinedButton(onClick = { edited.value = null }, content = ButtonContent.CloseOutlinedButton)
            }
        }
        return
    }
    Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedButton(onClick = reload, content = ButtonContent.RefreshNetworkButton)
        if (loading.value == true) CircularProgressIndicator()
        reviewed.value?.let { network -> ReviewedVersion(application, scope, network, review.value, reviewed, networks, loading, error) }
        @Suppress("UNCHECKED_CAST")
        for (network in (networks.value as? List<OsmNetworkAdministrationDto>).orEmpty()) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(network.name, style = MaterialTheme.typography.titleMedium)
                    Text(listOfNotNull(network.gaugeMm?.let { "rozchod $it mm" }, if (network.isActive) "v provozu" else "mimo provoz", network.attribution).joinToString(" · "))
                    for (version in network.versions) {
                        Text(version.label + " · " + version.statusLabel + if (version.id == network.activeDatasetId) " (aktivní)" else "")
                        if (version.status == "prepared") {
                            OutlinedButton(onClick = {
                                reviewed.value = network
                                AdPreviewKt.launchUpdates(scope, loading, error, NetworkReviewPreviewLoader(application, network, version, review))
                            }) { Text("Náhled verze ${version.label}") }
                        }
                    }
                    OutlinedButton(onClick = { NetworkAdminLoader(application, network, v0.V_2.of<Any?>(edited), scope, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(error), 0).a() }, content = ButtonContent.RailwaysButton)
                    OutlinedButton(onClick = { NetworkAdminLoader(application, network, v0.V_2.of<Any?>(networks), scope, v0.V_2.of<Any?>(loading), v0.V_2.of<Any?>(error), 1).a() }, content = ButtonContent.PrepareUnactivatedButton)
                    OutlinedButton(onClick = {
                        scope.launch { LoadNetworkHistoryAction(application, network.id, historyLoading, historyError, history, mutableStateOf(network.id)).run() }
                    }, content = ButtonContent.ChangeHistoryButton)
                    history.value?.takeIf { it.networkId == network.id }?.items?.forEach { entry ->
                        Text("${entry.timeLabel} · ${entry.actorLabel}: ${entry.title}")
                        entry.changes.forEach { Text("– $it", style = MaterialTheme.typography.bodySmall) }
                    }
                    historyError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
        }
    }
}

/**
 * A prepared version's preview: its stops and lines on the map, confirmed with "Potvrdit mapu a
 * aktivovat". The activation runs in the pane's [scope]: it closes this preview before it loads the list again.
 */
@Composable
private fun ColumnScope.ReviewedVersion(
    application: M131Application, scope: CoroutineScope, network: OsmNetworkAdministrationDto, review: String, reviewed: MutableState<OsmNetworkAdministrationDto?>,
    networks: MutableState<Any?>, loading: MutableState<Any?>, error: MutableState<Any?>,
) {
    val state = remember(review) { review.takeIf { it.isNotBlank() }?.let { com.google.gson.Gson().fromJson(it, OsmNetworkReviewStateDto::class.java) } }
    if (state == null || state.network.id != network.id) return
    val version = state.version
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(8.dp)) {
            Text("Náhled: ${network.name} · ${version.label}", style = MaterialTheme.typography.titleMedium)
            Text("Zastávky: " + version.stops.joinToString(", ") { it.name })
            val lines = parseGeoJsonLines(version.geometry).map { MapLine(SelectedTrackColor, it) }
            val points = lines.flatMap { it.points } + version.stops.map { NativeMapPoint(it.longitude, it.latitude) }
            if (points.isNotEmpty()) {
                Box(Modifier.height(200.dp)) {
                    ProjectDeleterHost(MapContent(version.label, lines, version.stops.map { MapStop(it.name, NativeMapPoint(it.longitude, it.latitude), "zastávka") }, emptyList(), emptyList(), emptyList()), points, false)
                }
            }
            Button(onClick = {
                @Suppress("UNCHECKED_CAST")
                AdPreviewKt.launchUpdates(scope, loading, error) { activateOsmNetworkAction(application, network, version, reviewed, networks as MutableState<Boolean>) }
            }, content = ButtonContent.ConfirmMapButton)
        }
    }
}
