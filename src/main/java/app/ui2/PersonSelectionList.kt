package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import cz.valrator.kontrola.data.ManagedEventPersonDto

/**
 * A titled list of people with a checkbox each; a change passes the new list of selected ids on,
 * keeping the order in which they were picked.
 */
@Composable
fun PersonSelectionList(
    label: String,
    people: List<ManagedEventPersonDto>,
    selectedIds: List<Long>,
    enabled: Boolean,
    onChange: (List<Long>) -> Unit,
) {
    Column {
        Text(label, fontWeight = FontWeight.SemiBold)
        if (people.isEmpty()) {
            Text("Nikdo k výběru")
        }
        people.forEach { person ->
            val checked = person.id in selectedIds
            CheckboxRow(checked = checked, label = person.name, enabled = enabled) { isChecked ->
                onChange(if (isChecked) selectedIds + person.id else selectedIds - person.id)
            }
        }
    }
}
