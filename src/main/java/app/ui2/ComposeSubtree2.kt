/*
 * Draws one print document card whose open button records the document id in itemState before
 * calling onAction. The shared message in actionState appears only under the card whose id
 * matches.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioPrintDocumentDto

/** Card body of one print document: title, status and format, and an open action. */
@Composable
fun ComposeSubtree2(
    kind: Int,
    document: StudioPrintDocumentDto,
    onAction: (StudioPrintDocumentDto) -> Unit,
    itemState: MutableState<String?>,
    actionState: MutableState<String?>,
) {
    Column(Modifier.padding(12.dp)) {
        // A blank title shows as "Tiskovina".
        Text(document.title.ifBlank { "Tiskovina" }, style = MaterialTheme.typography.titleSmall)
        // For example, status "draft", format "A4" and version 3 read "draft · A4 · verze 3".
        Text("${document.status} · ${document.format} · verze ${document.version}", style = MaterialTheme.typography.bodySmall)
        if (itemState.value == document.id) {
            actionState.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
        // Setting itemState first ties any message onAction writes to this card.
        TextButton(onClick = {
            itemState.value = document.id
            onAction(document)
        }) { Text("Otevřít") }
    }
}
