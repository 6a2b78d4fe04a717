/*
 * Draws one assignment option as a full-width column padded 12 dp: its label, its kind below it,
 * and a button that reports the option to the caller's callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto

/** One place an unmatched mail can be assigned to; the button hands (kind, target) to [onClick]. */
@Composable
fun SystemMailboxAssignmentOptionCard(
    option: SystemMailboxAssignmentOptionDto,
    onClick: (Any?, Any?) -> Unit,
    enabled: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(option.label, style = MaterialTheme.typography.titleSmall)
        Text(option.kind, style = MaterialTheme.typography.labelMedium)
        // The callback gets the option's own kind and target, so the caller needs no other state
        // to know which option was picked; the caller's enabled flag decides whether taps count.
        TextButton(onClick = { onClick(option.kind, option.target) }, enabled = enabled) {
            Text("Přiřadit")
        }
    }
}
