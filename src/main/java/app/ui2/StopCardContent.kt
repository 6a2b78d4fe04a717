/*
 * Renders the editing card for one stop in a network configuration. The header shows the stop's
 * position and key, followed by text fields for name, latitude and longitude, a button that opens
 * a dropdown, and buttons to move the stop up, move it down or remove it. Every handler is an
 * object built inside remember from the index, stop, configuration, Gson and onEdit. It is rebuilt
 * only when those keys change, so recompositions with the same inputs reuse it. The isSelected
 * flag locks the whole card.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/** Obsah karty jedné zastávky v konfiguraci sítě. */
internal class StopCardContent(
    private val index: Int,
    private val stop: OsmConfigurationStopDto,
    private val isSelected: Boolean,
    private val onEdit: (Any?) -> Unit,
    private val callback: Gson,
    private val networkConfig: OsmNetworkConfigurationDto,
    private val moveState: ButtonColors,
    private val onMoveDown: ButtonColors,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The selected stop is read-only: enabled is false for it, and every field and button
        // below takes this flag.
        val enabled = !isSelected
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
                val currentStopKey = stop.key

                // Numbering starts at 1, so index 2 shows "3. " followed by the key. A key
                // starting with "manual:" is replaced by a fixed label instead of being shown raw.
                Text(
                    text = "${index + 1}. ${
                        if (currentStopKey.startsWith("manual:")) {
                            "Ruční zastávka"
                        } else {
                            currentStopKey
                        }
                    }",
                )
                OutlinedTextField(
                    value = stop.name,
                    onValueChange = (remember(onEdit, callback, networkConfig, index, stop) {
                        StopConfigUpdater(index, 0, onEdit, callback, stop, networkConfig)
                    })::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    label = { Text("Název zastávky") },
                )
                OutlinedTextField(
                    value = stop.latitude ?: "",
                    onValueChange = (remember(onEdit, callback, networkConfig, index, stop) {
                        StopConfigUpdater(index, 1, onEdit, callback, stop, networkConfig)
                    })::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    label = { Text("Zeměpisná šířka") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                OutlinedTextField(
                    value = stop.longitude ?: "",
                    onValueChange = (remember(onEdit, callback, networkConfig, index, stop) {
                        StopConfigUpdater(index, 2, onEdit, callback, stop, networkConfig)
                    })::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    label = { Text("Zeměpisná délka") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )

                // The menu-open flag is remembered per stop key, so it starts closed again
                // whenever the card shows a stop with a different key.
                val editing = remember(currentStopKey) { mutableStateOf(false) }
                Box(Modifier, Alignment.TopStart) {
                    OutlinedButton(
                        onClick = { editing.value = true },
                        enabled = enabled,
                        colors = onMoveDown,
                    ) { Text(stop.name) }
                    // The dropdown content receives the same editing state that controls whether
                    // the menu is expanded.
                    DropdownMenu(
                        expanded = editing.value,
                        onDismissRequest = { editing.value = false },
                    ) { TrackDropdownContent(onEdit, com.google.gson.Gson(), networkConfig, index, stop, editing) }
                }

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Up is disabled at index 0 and Down at the last index of networkConfig.stops.
                    // With three stops, index 2 enables only Up. StopMoveAction receives 0 for up
                    // and 1 for down.
                    TextButton(
                        onClick =
                            remember(onEdit, callback, networkConfig, index, stop) {
                                StopMoveAction(index, 0, onEdit, callback, stop, networkConfig)
                            },
                        enabled = enabled && index > 0,
                        colors = moveState,
                    ) { Text("Nahoru") }
                    TextButton(
                        onClick =
                            remember(onEdit, callback, networkConfig, index, stop) {
                                StopMoveAction(index, 1, onEdit, callback, stop, networkConfig)
                            },
                        enabled = enabled && index < networkConfig.stops.lastIndex,
                        colors = moveState,
                    ) { Text("Dolů") }
                }
                // Unlike the other handlers, this remember is not keyed on stop, because
                // StopRemoveAction is built only from the configuration, index, onEdit and Gson.
                TextButton(
                    onClick = remember(onEdit, callback, networkConfig, index) {
                        StopRemoveAction(networkConfig, index, onEdit, callback)
                    },
                    enabled = enabled,
                    colors = moveState,
                ) { Text("Odebrat") }
        }
    }
}
