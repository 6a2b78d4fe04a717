package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Form fields of the conversation form. */
object ConversationFields {
    /**
     * A labelled select: the button shows the label of the selected value (or "Vyberte" when none
     * matches) and opens the options; choosing one hands its value to onSelected.
     */
    @Composable
    fun SelectField(label: String, selected: String, options: List<SelectOption>, enabled: Boolean, onSelected: (String) -> Unit) {
        var expanded by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth()) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Box(Modifier.fillMaxWidth()) {
                OutlinedButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                    Text(options.firstOrNull { it.value == selected }?.label ?: "Vyberte")
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    options.forEach { option ->
                        DropdownMenuItem(text = { Text(option.label) }, onClick = {
                            expanded = false
                            onSelected(option.value)
                        })
                    }
                }
            }
        }
    }

    /** The select field called with an explicit composer. */
    @JvmStatic
    fun selectField(label: String, selected: String, options: List<SelectOption>, enabled: Boolean, onSelected: (String) -> Unit, composer: Composer, changed: Int) {
        s0.callComposable(composer) { SelectField(label, selected, options, enabled, onSelected) }
    }
}
