package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.NativeMapDeparture
import app.ui2.NativeMapSelection
import cz.valrator.kontrola.data.SystemTrashItemDto
import cz.valrator.kontrola.data.SystemTrashListDto

/** Heading of one event chosen on the native map: title and organizers, with select and back buttons. */
@Composable
fun EventHeader(selection: NativeMapSelection, onSelect: (Any?) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(selection.title, style = MaterialTheme.typography.titleMedium)
        if (selection.organizers.isNotBlank()) {
            Text(selection.organizers, style = MaterialTheme.typography.bodySmall)
        }
        Row {
            TextButton(onClick = { onSelect(selection) }) { Text("Vybrat") }
            TextButton(onClick = onBack) { Text("Zpět") }
        }
    }
}

/** One departure of a map event: its time and label. */
@Composable
fun EventEntryRow(entry: Any?) {
    val departure = entry as NativeMapDeparture
    Text(
        "${departure.departureAt}  ${departure.label}",
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
    )
}

/** A filter option as a chip, selected when it is [selection]; a click hands the option to [onSelect]. */
@Composable
fun FilterOptionChip(option: Any?, selection: Any?, onSelect: (Any?) -> Unit) {
    FilterChip(
        selected = option == selection,
        onClick = { onSelect(option) },
        label = { Text(option.toString()) },
    )
}

/** Heading of the system trash: the item count and a refresh button calling [onRefresh]. */
@Composable
fun TrashListHeader(trash: SystemTrashListDto?, onRefresh: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("Koš: ${trash?.count ?: 0}", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = onRefresh) { Text("Obnovit") }
    }
}

/** One item of the system trash; a manageable item has a restore button handing it to [onAction]. */
@Composable
fun TrashItemRow(item: Any?, onAction: (Any?) -> Unit) {
    val trashItem = item as SystemTrashItemDto
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text("${trashItem.typeLabel}: ${trashItem.objectLabel}", style = MaterialTheme.typography.bodyLarge)
        Text("${trashItem.organizationName} · ${trashItem.trashedBy} · ${trashItem.trashedAt}", style = MaterialTheme.typography.bodySmall)
        if (trashItem.canManage) {
            TextButton(onClick = { onAction(trashItem) }) { Text("Obnovit") }
        }
    }
}
