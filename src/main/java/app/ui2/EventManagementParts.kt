package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventDto
import java.time.LocalDate

/**
 * One managed event of a list, as the eventListItem binds it: the event's title, status
 * and start (highlighted while [selected]); a tap previews it, and unless [readOnly] its edit, copy and
 * delete actions stand below. Written from that call; the other actions it hands over are kept for
 * the callers that give them.
 */
@Composable
internal fun inlineManagedEventItemContent(
    event: ManagedEventDto,
    compact: Boolean,
    readOnly: Boolean,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
    onCopy: () -> Unit,
    onRemove: () -> Unit,
    onRestore: () -> Unit,
    onDateChange: (LocalDate) -> Unit,
    onTimeChange: (String) -> Unit,
    highlight: Boolean,
    onShare: () -> Unit,
    onReport: () -> Unit,
    onAttach: (String) -> Unit,
    onDetach: (String) -> Unit,
    onViewMedia: () -> Unit,
    selected: Boolean,
    onPreview: () -> Unit,
    onFileAction: () -> Unit,
    onGallery: () -> Unit,
    onExtra: (() -> Unit)?,
) {
    val colors = if (selected && highlight) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    Card(Modifier.fillMaxWidth().clickable { onPreview() }, colors = colors) {
        Column(Modifier.padding(12.dp)) {
            Text(event.title, style = MaterialTheme.typography.titleMedium)
            Text("${event.statusLabel} · ${event.startsAt}")
            if (!compact) Text(event.summary)
            if (!readOnly) {
                Row {
                    OutlinedButton(onClick = onEdit) { Text("Upravit") }
                    OutlinedButton(onClick = onCopy) { Text("Kopírovat") }
                    OutlinedButton(onClick = onDelete) { Text("Smazat") }
                }
            }
            onExtra?.let { extra -> OutlinedButton(onClick = extra) { Text("Další") } }
        }
    }
}

