/*
 * Shows a read-only outlined text field with the selected option's label, anchored to a menu that
 * lists every option. A tap opens the menu only while enabled, and picking an entry closes the
 * menu and passes that entry's id to update. The open flag lives in remembered local state, so
 * each call site keeps its own.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A drop-down of (id, label) options showing the label of the selected id; picking an option
 * passes its id to update.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionField(
    label: String,
    selected: String?,
    options: List<Pair<String, String>>,
    enabled: Boolean,
    update: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // A null selection matches an option whose id is empty. An id with no matching option shows
    // the raw id, so selected "7" with no option "7" displays "7".
    val selectedLabel = options.firstOrNull { it.first == (selected ?: "") }?.second ?: selected.orEmpty()
    // Expanded is ANDed with enabled rather than reset, so a menu that was open when the field got
    // disabled hides, then reappears if the field is enabled again while still flagged open.
    ExposedDropdownMenuBox(expanded = expanded && enabled, onExpandedChange = { if (enabled) expanded = it }) {
        OutlinedTextField(
            value = selectedLabel,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled),
            enabled = enabled,
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            singleLine = true,
        )
        // Dismissing outside the menu only closes it; update is called only from an entry's click.
        ExposedDropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            options.forEach { (id, optionLabel) ->
                DropdownMenuItem(
                    text = { Text(optionLabel) },
                    onClick = {
                        expanded = false
                        update(id)
                    },
                )
            }
        }
    }
}
