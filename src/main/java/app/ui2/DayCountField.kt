package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * A field for a number of days under [label] (written from its caller, ReminderSettingsContent):
 * an edit is handed to [onValueChange] only when it is blank or a whole number from 0 to
 * [maxDays]; other text is not taken.
 */
@Composable
internal fun DayCountField(
    maxDays: Int,
    onValueChange: (String) -> Unit,
    label: String,
    value: String,
    enabled: Boolean,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { text ->
            val days = text.toIntOrNull()
            if (text.isEmpty() || (text.all { it.isDigit() } && days != null && days <= maxDays)) onValueChange(text)
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
