/*
 * Shows a list item for choosing one string from items and stores the choice in selectedState.
 * Mode 0 pairs a free-text field with one chip per item. Both write to the same state, so typing
 * and tapping overwrite each other. Any other mode hands the choice to organizationPicker.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class StringListLambda(
    // 0: text field with one chip per item, otherwise: picker
    val mode: Int,
    val items: ArrayList<String>,
    val selectedState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        when (mode) {
            0 -> Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(
                    value = selectedState.value,
                    onValueChange = { selectedState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = textFieldLabel
                )
                // A chip shows as selected only when the current text equals that item exactly, so
                // editing the text deselects every chip.
                items.forEach { item ->
                    AppSelectionChip(
                        selected = selectedState.value == item,
                        onClick = { selectedState.value = item },
                        label = { Text(item) }
                    )
                }
            }
            else -> organizationPicker(
                selected = selectedState.value,
                options = items,
                onSelected = { selectedState.value = it }
            )
        }
    }
}
