package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A titled checklist of people: each option toggles its name in the selected set, handed on
 * through onChange. With no options the empty text is shown instead.
 */
@Composable
fun PersonList(
    title: String,
    emptyText: String,
    options: List<String>,
    selected: Set<String>,
    onChange: (Set<String>) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        if (options.isEmpty()) {
            Text(emptyText, style = MaterialTheme.typography.bodySmall)
        }
        options.forEach { option ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = option in selected,
                    onCheckedChange = { checked -> onChange(if (checked) selected + option else selected - option) },
                )
                Text(option)
            }
        }
    }
}
