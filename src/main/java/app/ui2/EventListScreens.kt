/*
 * Renders the managed-event list's filter controls and saved-draft cards as Compose UI. The filter
 * bar draws one button per filter tab and highlights the tab whose id equals selected. Tapping a
 * tab only passes its id to onSelected, so the caller owns the selection and must recompose with
 * the new value. Each draft card is fully clickable and shows the draft's state chip, its last
 * update time and two snapshot lines built from the draft.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventFilterDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import s0.P3_2.a as LocalTypography

val filterNames = setOf("all", "published", "drafts", "partner", "archive")

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun filterBar(filter: ManagedEventFilterDto, selected: String, compact: Boolean, onSelected: (String) -> Unit) {
    // The buttons wrap onto new lines when they don't fit, with 8dp between neighbours.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        filter.tabs.forEach { item ->
            val isSelected = selected == item.id
            val containerColor = if (isSelected) PremiumColors.CoreNavy else PremiumColors.SurfaceSoft
            val contentColor = if (isSelected) PremiumColors.Surface else PremiumColors.TextPrimary
            // Compact mode uses 8dp corners and tighter padding; otherwise a 999dp radius exceeds
            // half the button height, so the corners round into a full pill.
            Button(onClick = { onSelected(item.id) }, colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor), shape = RoundedCornerShape(if (compact) 8.dp else 999.dp), contentPadding = PaddingValues(horizontal = if (compact) 10.dp else 14.dp, vertical = if (compact) 8.dp else 10.dp)) {
                Text(item.label)
            }
        }
    }
    // This is emitted as a sibling after the FlowRow, not inside it, so where it lands depends on
    // the caller's layout.
    Text(filter.help, style = LocalTypography.current.k)
}

@Composable
fun draftItem(draft: SavedEventDraftDto, onOpen: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the tap area includes the 10dp inset and covers the
        // whole card.
        Column(modifier = Modifier.clickable(onClick = onOpen).padding(10.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Chip(label = event_editor_state_label(draft), variant = ChipVariant.Dark)
                // The Czech prefix labels the time as the moment the draft was last worked on.
                Text("Rozpracováno " + formatDateTime(draft.updatedAt), style = LocalTypography.current.k, color = PremiumColors.TextMuted)
            }
            Text(event_draft_snapshot_title(draft), style = LocalTypography.current.k, color = PremiumColors.TextMuted)
            Text(event_draft_snapshot_line(draft), style = LocalTypography.current.k, color = PremiumColors.TextMuted)
        }
    }
}
