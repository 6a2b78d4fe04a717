/*
 * Renders one row of a lazy list chosen by variant: 0 shows a fleet vehicle as a checkbox beside
 * its registration number and name, 1 shows a public gallery event as a filter chip, and any other
 * value shows a public gallery vehicle as a filter chip. The single selectedIdState is shared by
 * all rows; a chip is selected when its id equals the state's value, and the remembered handlers
 * receive that same state.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import kotlin.jvm.internal.Lambda

class VehicleListItems(
    private val items: ArrayList<Any?>,
    private val selectedIdState: MutableState<String?>,
    private val variant: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (!composer.changed(itemScope)) 2 else 4)
        }
        if ((changed and 0x30) == 0) {
            // The tests are negated, but the flags are the same as elsewhere: an unchanged index
            // gives 16 and a changed one gives 32, matching the 2 or 4 used for itemScope.
            dirty = dirty or (if (!composer.changed(index)) 16 else 32)
        }
        // With both inputs unchanged and the composer skipping, the whole row is skipped.
        if (!((dirty and 0x93) != 146 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        // The decompiled inline Row/Column expansion (internal Compose node calls Kotlin source can't
        // make) stands here as the Row and Column it was.
        composeIn(composer) { Item(index) }
    }

    @Composable
    private fun Item(index: Int) {
        when (variant) {
            0 -> {
                val vehicle = items[index] as FleetVehicleDto
                // Row: checkbox followed by a column with the vehicle texts
                Row(Modifier.fillMaxWidth(1.0f)) {
                    // Remembered per selectedIdState and vehicle, so a different vehicle at this
                    // index gets a new handler.
                    val onCheckedChange = remember(selectedIdState, vehicle) { CheckedChangeHandler(vehicle, selectedIdState, 2) }
                    Checkbox(false, onCheckedChange)
                    Column(Modifier.padding(top = 8.dp)) {
                        Text(vehicle.registrationNumber, fontWeight = FontWeight.SemiBold)
                        Text(vehicle.name, color = secondaryTextColor)
                    }
                }
            }

            1 -> {
                val event = items[index] as PublicGalleryEventDto
                // Example: with selectedIdState holding "e1", only the event whose id is "e1"
                // shows as selected.
                val selected = selectedIdState.value == event.id
                // The handler is created once per state and event pair and reused across
                // recompositions.
                val onClick = remember(selectedIdState, event) { SelectionToggle(16, event, selectedIdState) }
                FilterChip(selected, onClick, { GalleryEventTitleComposable(event, 1).invoke(v0.n_2.of(currentComposer), 0) })
            }

            else -> {
                // Each cast throws ClassCastException if the list holds a different type from the
                // one the variant expects.
                val vehicle = items[index] as PublicGalleryVehicleDto
                val selected = selectedIdState.value == vehicle.id
                val onClick = remember(selectedIdState, vehicle) { SelectionToggle(15, vehicle, selectedIdState) }
                FilterChip(selected, onClick, { VehicleChipLabel(vehicle, 2)(currentComposer, 0) })
            }
        }
    }
}
