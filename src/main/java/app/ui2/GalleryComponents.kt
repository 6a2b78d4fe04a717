/*
 * Draws the consist part of the gallery editor: a read-only preview of a consist with its
 * vehicles, a dropdown for choosing a consist, and the publish switch row. Each composable takes
 * an explicit Composer and passes its body to s0.callComposable. mergeConsists builds a list that
 * also contains the given consist when it is missing from the organization's list. The picker
 * keeps only its open or closed state, and the chosen consist goes back to the caller through
 * onSelect.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto

/** Pieces of the gallery editor's consist section, called with an explicit composer. */
object GalleryComponents {
    /** The consist's name and the vehicles in it; nothing without a consist. */
    fun ConsistPreview(consist: PublicGalleryConsistDto?, vehicles: List<PublicGalleryVehicleDto>, composer: Composer, changed: Int) {
        // Returning before the composable call emits nothing, so the preview takes no space when
        // no consist is set.
        if (consist == null) return
        s0.callComposable(composer) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text("Souprava: ${consist.name}")
                // Vehicle names are joined into one line, so vehicles A and B give "A · B". With
                // an empty list only the name line shows.
                if (vehicles.isNotEmpty()) Text(vehicles.joinToString(" · ") { it.name })
            }
        }
    }

    /** The organization's consists with the given one added when it is not among them. */
    fun mergeConsists(consists: List<PublicGalleryConsistDto>, consist: PublicGalleryConsistDto?): List<PublicGalleryConsistDto> =
        if (consist == null || consists.any { it.id == consist.id }) consists else consists + consist

    /** A button showing the selected consist that opens the list to pick another. */
    fun ConsistPicker(
        consists: List<PublicGalleryConsistDto>, selected: PublicGalleryConsistDto?, onSelect: (PublicGalleryConsistDto) -> Unit,
        enabled: Boolean, composer: Composer, changed: Int, default: Int,
    ) {
        s0.callComposable(composer) {
            // The expanded flag is remembered across recompositions. It starts closed, the button
            // opens it, and dismissing the menu or picking an item closes it.
            var expanded by remember { mutableStateOf(false) }
            Box(Modifier.fillMaxWidth()) {
                OutlinedButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                    // With no selection the button shows the prompt text instead of a consist
                    // name.
                    Text(selected?.name ?: "Vyberte soupravu")
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // Items follow the order of consists, and picking one closes the menu before
                    // it reports the consist through onSelect.
                    consists.forEach { consist ->
                        DropdownMenuItem(text = { Text(consist.name) }, onClick = {
                            expanded = false
                            onSelect(consist)
                        })
                    }
                }
            }
        }
    }

    /** The publish switch with its label. */
    fun ToggleRow(checked: Boolean, enabled: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) {
        s0.callComposable(composer) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Zveřejnit v galerii")
                // The switch keeps no state of its own. It shows checked and reports each flip
                // through onToggle, so it changes only when the caller passes a new checked value.
                Switch(checked = checked, onCheckedChange = onToggle, enabled = enabled)
            }
        }
    }
}
