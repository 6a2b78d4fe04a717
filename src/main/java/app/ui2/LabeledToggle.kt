/*
 * This is the same controlled row as LabeledSwitch: a tap goes to onCheckedChange, and the switch
 * shows the new state only after the caller changes checked.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A switch with its label in front, filling the row. */
@Composable
fun LabeledToggle(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The Switch is measured first and the weighted label gets the remaining width, so a long
        // label wraps instead of squeezing the switch.
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
