/*
 * Returns a Compose column-scope lambda that draws one PrintProgramDraft as a card body. It holds
 * no state of its own. Every edit goes out through onChange as a copied draft, so the caller must
 * feed the new draft back in before the UI shows the change. The two arrow buttons report -1 or +1
 * through onMove.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.text.font.FontWeight
import studio.design.PrintProgramDraft

// Card content for one program item: selection, move buttons and editable overrides.
fun CampaignCardContent(
    content: PrintProgramDraft,
    enabled: Boolean,
    onChange: (PrintProgramDraft) -> Unit,
    showActions: Boolean,
    onMove: (Int) -> Unit,
    showSecondary: Boolean,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(7.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = content.selected, onCheckedChange = { onChange(content.copy(selected = it)) }, enabled = enabled)
            Column(Modifier.weight(1f)) {
                Text(content.sourceTitle, fontWeight = FontWeight.SemiBold)
                Text(content.sourceDescription)
                // A group id that is empty or only whitespace adds no line.
                if (!content.groupId.isBlank()) Text(content.groupId)
            }
            // The -1 move is gated by showActions and the +1 move below by showSecondary, so the
            // caller enables each direction separately.
            IconButton(onClick = { onMove(-1) }, enabled = enabled && showActions) { Text("") }
            IconButton(onClick = { onMove(1) }, enabled = enabled && showSecondary) { Text("") }
        }
        // These override fields turn off when the item is unselected. Unchecking only copies
        // selected, so the override values stay in the draft and return when it is checked again.
        TextField(content.titleOverride, { onChange(content.copy(titleOverride = it)) }, modifier = Modifier.fillMaxWidth(), enabled = enabled && content.selected, label = { Text("") })
        TextField(content.descriptionOverride, { onChange(content.copy(descriptionOverride = it)) }, modifier = Modifier.fillMaxWidth(), enabled = enabled && content.selected, label = { Text("") }, minLines = 2)
        TextField(content.dateLabel, { onChange(content.copy(dateLabel = it)) }, modifier = Modifier.fillMaxWidth(), enabled = enabled && content.selected, label = { Text("") })
    }
}
