package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject

// The four composables that MultiActionLambda restarts and that existed nowhere, written from its calls (plain: they show what is passed).

/**
 * A fare component of [workspace] at [index] of [count] (FareComposables.FareComponent): its name in a field (an edit hands
 * {"name": text} to [onChange], as FareComponentPanel reports edits), 'Nahoru'/'Dolů' hand the new position to [onMove],
 * 'Odebrat' runs [onRemove]; all only while [enabled] ([workspace] is not read). Guess: which callback each control runs, by FareComponentPanel's order.
 */
@Composable
internal fun FareComponentCard(workspace: FareWorkspace, component: JsonObject, index: Int, count: Int, enabled: Boolean,
                               onChange: M5.c_2, onMove: M5.c_2, onRemove: M5.a_2) {
    Column(Modifier.fillMaxWidth()) {
        val name = component.get("name")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        OutlinedTextField(name, { onChange(mapOf("name" to it)) }, Modifier.fillMaxWidth(), enabled = enabled,
            label = { Text("Název položky") })
        Row {
            TextButton(onClick = { onMove(index - 1) }, enabled = enabled && index > 0) { Text("Nahoru") }
            TextButton(onClick = { onMove(index + 1) }, enabled = enabled && index < count - 1) { Text("Dolů") }
            TextButton(onClick = { onRemove() }, enabled = enabled) { Text("Odebrat") }
        }
    }
}

/**
 * A section titled [title] whose opening is held by the caller (FareComposables' 9-argument expandableSection): a tap on
 * the title hands the other state to [onToggle]; [content] (a column's composable lambda) shows while [expanded].
 * [done] is not read (guess: a mark the callers' versions differ on).
 */
@Composable
internal fun HeldExpandableSection(title: String, expanded: Boolean, tag: String?, done: Boolean?, onToggle: M5.c_2, content: D0.i) {
    Column(if (tag != null) Modifier.fillMaxWidth().testTag(tag) else Modifier.fillMaxWidth()) {
        TextButton(onClick = { onToggle(!expanded) }) { Text((if (expanded) "▾ " else "▸ ") + title) }
        if (expanded) Column { content.invoke(this, currentComposer, 0) }
    }
}

/**
 * [payload]'s map (MapScreenKt.showMapContent) drawn by NativeMapContent, titled with [mapType] when given, then each of
 * [markers] by its text; a tap hands the marker to [onMarkerClick]. [follow] is not read (guess: the map does not move).
 */
@Composable
internal fun MapWithMarkers(payload: NativeMapPayload, markers: List<*>, follow: Boolean, modifier: Modifier, mapType: String?, onMarkerClick: M5.c_2?) {
    Column(modifier) {
        Text(listOfNotNull(payload.label, mapType?.takeIf { it.isNotEmpty() }).joinToString(" · "), style = MaterialTheme.typography.titleMedium)
        val points = payload.routes.flatMap { it.points } + payload.stops.map { it.point } + payload.vehicles.map { it.point }
        Box(Modifier.fillMaxWidth().height(250.dp)) { NativeMapContent(LocalDensity.current, points, payload, emptyList(), false) {} }
        markers.forEach { marker -> Text(marker.toString(), Modifier.clickable { onMarkerClick?.invoke(marker) }) }
    }
}

/** A button showing [value] (else [label]) that opens [items]; a pick hands the item's text to [onValueChange] (TemplateActions.dropdownField). */
@Composable
internal fun LabeledDropdown(label: String, items: List<*>, value: String?, onValueChange: M5.c_2, modifier: Modifier, enabled: Boolean) {
    var open by remember { mutableStateOf(false) }
    Box(modifier) {
        OutlinedButton(onClick = { open = true }, enabled = enabled) { Text(value?.takeIf { it.isNotEmpty() } ?: label) }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            items.forEach { item ->
                DropdownMenuItem(text = { Text(item.toString()) }, onClick = { open = false; onValueChange(item.toString()) })
            }
        }
    }
}
