/*
 * Draws one full-width outlined text field that shows its label inside the field and hands every
 * edit to onValueChange; the caller keeps the value and passes it back in.
 */
package app.moderation.internal

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One text field of the volunteer form, labelled, full width. */
@Composable
fun showLabeledButton(value: String, label: String, onValueChange: (String) -> Unit, minLines: Int = 1) {
    // A minLines value above 1 makes the field start taller, for longer text; it still grows as
    // more lines are typed.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        minLines = minLines,
    )
}
