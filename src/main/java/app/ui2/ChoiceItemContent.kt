/*
 * Renders one card of the position choice list for the position at index, showing its title, a
 * capacity line and a checkbox. The checkbox shows ticked when a selected entry has the same id.
 * Both ticking and unticking pass the position to onSelect, so the caller decides whether to add
 * or remove it.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.VolunteerPositionDto
import cz.valrator.kontrola.data.VolunteerProfileDto

/**
 * One row of the position choice list: the position at [index] with its remaining capacity and a
 * checkbox that is ticked while it is among [selected]; ticking hands it to [onSelect].
 */
@Composable
fun ChoiceItemContent(
    items: List<VolunteerPositionDto>,
    enabled: Boolean,
    selected: List<VolunteerPositionDto>,
    confirmed: Boolean,
    onSelect: (VolunteerPositionDto) -> Unit,
    profileState: MutableState<VolunteerProfileDto?>,
    index: Int,
) {
    // index must lie within items, otherwise this lookup throws.
    val item = items[index]
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.title, fontWeight = FontWeight.SemiBold)
                // A null remainingCapacity shows the unlimited text, and 3 shows "Zbývá 3 míst".
                Text(item.remainingCapacity?.let { "Zbývá $it míst" } ?: "Kapacita není omezena")
            }
            // Ids are compared, so an equal copy of a position still shows ticked; an inactive
            // position stays disabled even when enabled is true.
            Checkbox(
                checked = selected.any { it.id == item.id },
                onCheckedChange = { onSelect(item) },
                enabled = enabled && item.isActive,
            )
        }
    }
}
