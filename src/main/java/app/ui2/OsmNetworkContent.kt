/*
 * Renders a four-tab editor for an OSM network configuration. A row of filter chips writes the
 * chosen index into the caller-owned selectedTab state, and the scrolling body below shows the map
 * preview, the track selection, the ordered stops or the organization access for that index. Edits
 * are not applied here: each checkbox or button passes the current editor and onChange to
 * editorActions or to a helper content builder, and the updated configuration comes back through
 * onChange. The saving flag disables every input and shows a progress bar, and an error message,
 * when present, appears under the tab body.
 */
package app.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.editor.OsmEditorActions
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import kotlin.math.absoluteValue

/**
 * inputCardPadding is used only as the fixed height of the map box on tab 0. selectedTab comes
 * from the caller, so the chosen tab survives recomposition of this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OsmNetworkContent(
    errorMessage: String?,
    saving: Boolean,
    selectedTab: MutableIntState,
    editor: OsmNetworkConfigurationDto,
    inputCardPadding: Dp,
    onChange: (OsmNetworkConfigurationDto) -> Unit,
    editorActions: OsmEditorActions,
    buttonColors: ButtonColors,
    secondaryButtonColors: ButtonColors,
) {
    // Tab meaning is positional: 0 is the map, 1 tracks, 2 stops and 3 organizations. The
    // if-blocks below compare against these indices, so reordering this list means changing them
    // too.
    val tabs = listOf("Mapa", "Koleje", "Zastávky", "Spolky")
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Clicking a chip stores its index, which recomposes the body. The selected chip
            // inverts its colours to an onSurface background with surface-coloured text.
            tabs.forEachIndexed { i, tab ->
                FilterChip(
                    selected = selectedTab.intValue == i,
                    onClick = { selectedTab.intValue = i },
                    label = { Text(tab) },
                    colors = FilterChipDefaults.filterChipColors(
                        labelColor = MaterialTheme.colorScheme.onSurface,
                        selectedContainerColor = MaterialTheme.colorScheme.onSurface,
                        selectedLabelColor = MaterialTheme.colorScheme.surface,
                    ),
                )
            }
        }
        // Keyed by the tab so every tab gets its own scroll state
        key(selectedTab.intValue) {
            // With fill = false, the weight lets this column take at most the remaining height
            // without being forced to fill it. The error and progress rows below therefore stay
            // visible while the tab content scrolls.
            Column(
                Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                if (selectedTab.intValue == 0) {
                    Text("Uložení zachová vaše úpravy pro další import, ale neaktivuje novou verzi. Napojení zastávek potvrďte až v náhledu připravené verze.")
                    // One track geometry can yield several lines, and every one of them takes the
                    // track's colour: SelectedTrackColor when the track is selected, gray
                    // otherwise. The result is remembered against editor.tracks, so parsing reruns
                    // only when that list changes.
                    val tracks = remember(editor.tracks) {
                        editor.tracks.flatMap { track ->
                            parseGeoJsonLines(track.geometry).map { MapLine(if (track.selected) SelectedTrackColor else Color.Gray, it) }
                        }
                    }
                    val stops = remember(editor.stops) {
                        // Stops with a missing or unparseable latitude or longitude are dropped
                        // from the map instead of failing.
                        editor.stops.mapNotNull { stop ->
                            val lat = stop.latitude?.toDoubleOrNull()
                            val lon = stop.longitude?.toDoubleOrNull()
                            // The absoluteValue check rejects NaN and infinities. For example,
                            // "Infinity" parses to an infinite value that exceeds MAX_VALUE, and
                            // any comparison with NaN is false. NativeMapPoint takes longitude
                            // first.
                            if (lat != null && lon != null && lat.absoluteValue <= Double.MAX_VALUE && lon.absoluteValue <= Double.MAX_VALUE) {
                                MapStop(stop.name, NativeMapPoint(lon, lat), "zastávka")
                            } else {
                                null
                            }
                        }
                    }
                    // Collects the points of all track lines. The map is shown only when at least
                    // one point exists, so a network whose geometries yield no points shows just
                    // the notice text.
                    val trackDelTest = tracks.flatMap {
                        it.points
                    }
                    if (trackDelTest.isNotEmpty()) {
                        Box(Modifier.height(inputCardPadding)) {
                            ProjectDeleterHost(
                                MapContent("Nastavení sítě", tracks, stops, emptyList(), emptyList(), emptyList()),
                                trackDelTest,
                                false,
                            )
                        }
                    }
                }
                // The active flag and the organization list both go through editorActions, which
                // receives the current editor and onChange.
                if (selectedTab.intValue == 3) {
                    Row {
                        Checkbox(
                            checked = editor.isActive,
                            onCheckedChange = { checked -> editorActions.setActive(editor, checked, onChange) },
                            enabled = !saving,
                        )
                        Text("Síť dostupná přiřazeným spolkům")
                    }
                    Text("Spolky s přístupem k síti", style = MaterialTheme.typography.titleMedium)
                    // Each checkbox is checked when that organization's id is in organizationIds.
                    // Toggling it asks setOrganizationEnabled to add or remove the organization.
                    for (organization in editor.organizations) {
                        Row {
                            Checkbox(
                                checked = organization.id in editor.organizationIds,
                                onCheckedChange = { checked ->
                                    editorActions.setOrganizationEnabled(editor, organization, checked, onChange)
                                },
                                enabled = !saving,
                            )
                            Text(organization.name)
                        }
                    }
                }
                if (selectedTab.intValue == 1) {
                    Text("Použitelné koleje", style = MaterialTheme.typography.titleMedium)
                    // For example, 3 selected tracks out of 10 gives "Vybráno 3 z 10".
                    val selectedCount = editor.tracks.count { it.selected }
                    Text("Vybráno $selectedCount z ${editor.tracks.size}. Odstavné a depové koleje zapněte pouze záměrně.")
                    editor.tracks.forEachIndexed { index, track ->
                        Row {
                            Checkbox(
                                checked = track.selected,
                                onCheckedChange = { checked ->
                                    NetworkTracksContent(editor, index, track, { onChange(it as OsmNetworkConfigurationDto) }, editorActions.gson)(checked)
                                },
                                enabled = !saving,
                            )
                            // Shows the label and OSM id, appending the service only when it is
                            // not blank, e.g. "A · 123 · siding".
                            Text(
                                "${track.label} · ${track.osmId}" + if (track.service.isBlank()) "" else " · ${track.service}",
                            )
                        }
                    }
                }
                if (selectedTab.intValue == 2) {
                    Text("Zastávky v pořadí", style = MaterialTheme.typography.titleMedium)
                    editor.stops.forEachIndexed { index, stop ->
                        key(stop.key) {
                            Card {
                                // The card content object is created and then invoked in place.
                                // Changes are passed back through onChange after the same cast.
                                StopCardContent(
                                    index,
                                    stop,
                                    saving,
                                    { onChange(it as OsmNetworkConfigurationDto) },
                                    editorActions.gson,
                                    editor,
                                    secondaryButtonColors,
                                    buttonColors,
                                ).run { invoke() }
                            }
                        }
                    }
                    // The menu state lives inside this tab's branch and the tab key, so leaving
                    // the stops tab discards it and the menu starts closed on return.
                    val menuExpanded = remember { mutableStateOf(false) }
                    Box {
                        Button(
                            onClick = { menuExpanded.value = true },
                            enabled = !saving,
                            colors = buttonColors,
                            content = { Text("Přidat zastávku") },
                        )
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { menuExpanded.value = false },
                        ) {
                            // The menu items get the editor, onChange, editorActions and the
                            // menu's expanded state.
                            AddStopMenuItems(editor, onChange, editorActions, menuExpanded)
                        }
                    }
                    // Re-fetching stops from OSM is delegated entirely to
                    // editorActions.updateStops with the current editor.
                    Button(
                        onClick = { editorActions.updateStops(editor, onChange) },
                        enabled = !saving,
                        colors = buttonColors,
                        content = { Text("Aktualizovat zastávky z OSM") },
                    )
                }
            }
        }
        // The error appears under the tab body on every tab and stays until the caller passes
        // null.
        errorMessage?.let {
            Surface(color = MaterialTheme.colorScheme.errorContainer) { Text(it) }
        }
        // The same saving flag that disables the inputs shows this indeterminate bar across the
        // full width.
        if (saving) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
