/*
 * Shows up to three text buttons side by side, each only when its own flag allows it: cancel
 * (labelled "Zkusit znovu"), then dismiss, then confirm under the caller's title. The confirm
 * button stays visible but is disabled while quantityLocked is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of the allowed actions on an item: confirm (titled confirmTitle), cancel and dismiss.
 * quantityLocked disables the confirm action.
 */
@Composable
fun ConfirmationRow(
    canConfirm: Boolean,
    canDismiss: Boolean,
    quantityLocked: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmTitle: String,
    canCancel: Boolean,
    onCancel: () -> Unit,
) {
    // The buttons sit 4dp apart. The top padding applies even when every flag is false and the row
    // is empty.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 4.dp)) {
        // This is the first button in the row, before dismiss and confirm, whatever order the
        // parameters come in.
        if (canCancel) {
            TextButton(onClick = onCancel) { Text("Zkusit znovu") }
        }
        if (canDismiss) {
            TextButton(onClick = onDismiss) { Text("Zavřít") }
        }
        // canConfirm decides whether the button appears at all. quantityLocked only greys it out,
        // so a locked but confirmable item still shows its title.
        if (canConfirm) {
            TextButton(onClick = onConfirm, enabled = !quantityLocked) { Text(confirmTitle) }
        }
    }
}
