package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions2.PositionDraft

/** One drafted position in the editor list: its title, time and capacity, with an action to drop it from the drafts. */
internal class RowItem(
    private val draft: PositionDraft,
    private val drafts: SnapshotStateList<*>,
    private val index: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(draft.title.ifBlank { "Nová pozice" }, style = MaterialTheme.typography.titleSmall)
                if (draft.startsAt.isNotBlank() || draft.endsAt.isNotBlank()) {
                    Text("${draft.startsAt} – ${draft.endsAt}", style = MaterialTheme.typography.bodySmall)
                }
                if (draft.capacity.isNotBlank()) {
                    Text("Kapacita: ${draft.capacity}", style = MaterialTheme.typography.bodySmall)
                }
            }
            TextButton(onClick = { if (index in drafts.indices) drafts.removeAt(index) }) { Text("Odebrat") }
        }
    }
}
