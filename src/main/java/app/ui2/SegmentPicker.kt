/*
 * Lets the user build an ordered list of mandatory network segments by three routes: tapping a
 * segment on the map, picking one from a searchable dropdown, or reordering and removing entries
 * in the numbered list. SegmentChooser owns no selection state; it turns each action into a new id
 * list and passes it to onChange, then redraws from the selectedIds it is given back.
 * NetworkSegmentGroups draws only segments that coordinatesOf turns into at least two points, and
 * every tap there toggles the id. FilterableSegmentList offers only segments not yet selected.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto

/**
 * Colour of unselected segments on the map; internal, so code elsewhere in the module can use it.
 */
internal val accentColor = Color(0xFF2678AA)
/**
 * Colour of selected segments on the map.
 */
private val selectedSegmentColor = Color(0xFFC62828)

@Composable
fun SegmentChooser(
    segments: List<ManagedRouteSegmentChoiceDto>,
    selectedIds: List<Long>,
    isEnabled: Boolean,
    onChange: (List<Long>) -> Unit
) {
    // Resolves selected ids to names for the numbered list; with duplicate ids, associateBy keeps
    // the last segment.
    val segmentsById = remember(segments) { segments.associateBy { it.id } }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = "Povinné úseky sítě",
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Klepnutím na úsek v mapě jej přidáte nebo odeberete. Povinné úseky vynutí vedení výpočtu při více možných cestách.",
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The map appears only if at least one segment has two or more usable points; otherwise a
        // notice points to the dropdown below, which is always shown.
        if (segments.isNotEmpty() && segments.any { coordinatesOf(it).size > 1 }) {
            // Keyed on selectedIds so the lambda never toggles against an old list. A tap on id 7
            // with [3, 7] gives [3]; with [3] it gives [3, 7].
            val toggleSegment = remember(onChange, selectedIds) {
                { segmentId: Long ->
                    onChange(
                        if (segmentId in selectedIds) {
                            selectedIds - segmentId
                        } else {
                            selectedIds + segmentId
                        }
                    )
                }
            }
            NetworkSegmentGroups(
                segments = segments,
                selectedIds = selectedIds,
                isEnabled = isEnabled,
                onChange = toggleSegment
            )
        } else {
            Text(
                text = "Server pro tento dataset neposkytl mapovou geometrii sítě; úsek lze vybrat ze seznamu.",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        if (selectedIds.isEmpty()) {
            Text(
                text = "Bez vynuceného úseku",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Order in selectedIds is the order shown, numbered from 1. An id with no matching segment
        // is labelled "Úsek <id>".
        selectedIds.forEachIndexed { index, segmentId ->
            val segment = segmentsById[segmentId]
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "${index + 1}. ${segment?.name ?: "Úsek $segmentId"}",
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Removes the entry and inserts it one place earlier: [5, 7, 9] at index 2 becomes
                // [5, 9, 7]. The button is disabled at index 0, where add(-1) would throw.
                val moveUp = remember(onChange, selectedIds, index) {
                    { onChange(selectedIds.toMutableList().apply { add(index - 1, removeAt(index)) }) }
                }
                IconButton(
                    onClick = moveUp,
                    enabled = isEnabled && index > 0
                ) { Text("Nahoru") }
                // Removes the entry and inserts it one place later in the shortened list: [5, 7,
                // 9] at index 0 becomes [7, 5, 9]. It is disabled on the last entry.
                val moveDown = remember(onChange, selectedIds, index) {
                    { onChange(selectedIds.toMutableList().apply { add(index + 1, removeAt(index)) }) }
                }
                IconButton(
                    onClick = moveDown,
                    enabled = isEnabled && index < selectedIds.lastIndex
                ) { Text("Dolů") }
                // Removes by position, not by value, so only this row's entry goes.
                val removeAt = remember(onChange, selectedIds, index) {
                    { onChange(selectedIds.filterIndexed { candidate, _ -> candidate != index }) }
                }
                IconButton(
                    onClick = removeAt,
                    enabled = isEnabled
                ) { Text("Odebrat") }
            }
        }
        // Unlike the map toggle, picking from the dropdown only adds and ignores an id already
        // selected.
        val selectSpecific = remember(onChange, selectedIds) { { segmentId: Long -> if (segmentId !in selectedIds) onChange(selectedIds + segmentId) } }
        FilterableSegmentList(
            segments = segments,
            selectedIds = selectedIds,
            isEnabled = isEnabled,
            onChange = selectSpecific
        )
    }
}

@Composable
fun FilterableSegmentList(
    segments: List<ManagedRouteSegmentChoiceDto>,
    selectedIds: List<Long>,
    isEnabled: Boolean,
    onChange: (Long) -> Unit
) {
    // Whether the dropdown is open. It is local state and resets if this composable leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    var search by remember { mutableStateOf("") }
    // Search is trimmed and lowercased, and each field is lowercased, so "  Praha" matches "praha
    // hl.n.".
    val normalizedSearch = search.trim().lowercase()
    // Keyed on search rather than normalizedSearch, which is derived from it, so the list
    // recomputes on each keystroke and selection change.
    val visibleSegments = remember(segments, selectedIds, search) {
        segments
            .asSequence()
            .filter { it.id !in selectedIds }
            .filter { segment ->
                normalizedSearch.isBlank() ||
                    listOf(segment.name, segment.fromName, segment.toName).any { value ->
                        value.lowercase().contains(normalizedSearch)
                    }
            }
            .take(100)
            .toList()
    }
    HorizontalDivider()
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Disabled when every segment is already selected, since nothing would be listed.
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled && visibleSegments.isNotEmpty()
        ) {
            Text(
                text = "+ Přidat povinný úsek",
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Dismissing clears the search, so the next opening starts with the full list. The height
        // cap keeps long lists scrolling inside the menu.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                search = ""
                expanded = false
            },
            modifier = Modifier.heightIn(max = 420.dp)
        ) {
            // The search field sits inside the menu, so typing narrows the items below it without
            // closing the menu.
            OutlinedTextField(
                value = search,
                onValueChange = { search = it },
                label = { Text("Hledat úsek nebo trať") },
                placeholder = { Text("např. číslo trati, název nebo stanice") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                singleLine = true
            )
            visibleSegments.forEach { segment ->
                DropdownMenuItem(
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                            Text(segment.name, maxLines = 2, overflow = TextOverflow.Ellipsis)
                            Text(
                                text = "${segment.fromName.ifBlank { "výchozí uzel" }} → ${segment.toName.ifBlank { "cílový uzel" }}",
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    },
                    onClick = {
                        onChange(segment.id)
                        search = ""
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
fun NetworkSegmentGroups(
    segments: List<ManagedRouteSegmentChoiceDto>,
    selectedIds: List<Long>,
    isEnabled: Boolean,
    onChange: (Long) -> Unit
) {
    val density = LocalDensity.current
    // Segments with fewer than two usable points are dropped here and cannot be tapped on the map.
    val graphSegments = remember(segments) {
        segments.mapNotNull { segment ->
            val points = coordinatesOf(segment)
            if (points.size > 1) segment to points else null
        }
    }
    // Points of all drawn segments, flattened and passed to NativeMapContent with the payload.
    val allPoints = remember(graphSegments) { graphSegments.flatMap { it.second } }
    // Rebuilt on every selection change so that colours and drawing order follow the current
    // selection.
    val routes = remember(graphSegments, selectedIds) {
        NativeMapPayload(
            label = "Síť aktivního RailML",
            routes = graphSegments
                // Selected segments go last.
                .sortedBy { (segment, _) -> segment.id in selectedIds }
                .map { (segment, points) ->
                    NativeMapRoute(
                        id = segment.id.toString(),
                        name = segment.name,
                        color = if (segment.id in selectedIds) selectedSegmentColor else accentColor,
                        points = points
                    )
                },
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
    // The map area has a fixed height of 250 dp and takes the full width.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().height(250.dp)) {
        NativeMapContent(
            density = density,
            points = allPoints,
            payload = routes,
            segments = graphSegments,
            enabled = isEnabled,
            onSegmentClick = { segment -> onChange(segment.id) }
        )
    }
}

/**
 * Each coordinate entry must hold at least two numbers. Shorter entries are skipped, and values
 * after the second are ignored, so [[1.0, 2.0], [3.0]] yields one point.
 */
fun coordinatesOf(segment: ManagedRouteSegmentChoiceDto): ArrayList<NativeMapPoint> =
    segment.coordinates.mapNotNullTo(ArrayList()) { pair ->
        if (pair.size < 2) null else NativeMapPoint(pair[0], pair[1])
    }
