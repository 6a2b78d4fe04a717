package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.EventCoordinationTaskDto

// Names that CollaborationSection (CollaborationSection2.kt, the event collaboration's tasks) calls and
// that exist nowhere else, written from its calls.

/** The titled card around [content], a composable lambda of the column it fills. */
@Suppress("UNUSED_PARAMETER")
fun CollaborationSectionCard(title: String, content: D0.i, composer: Composer, changed: Int) = composeIn(composer) {
    EventComposables.CollaborationSection(title) { content.invoke(this, currentComposer, 0) }
}

/**
 * A task's row: its title (bold when [selected]), part, state, text and due time; where the task's state may be
 * changed, 'Rozpracováno' and 'Hotovo' hand "in_progress" / "done" (ValueSendAction 8 and 9's values) to
 * [onStatus], not while [busy].
 */
@Suppress("UNUSED_PARAMETER")
fun CoordinationTaskItem(task: EventCoordinationTaskDto, busy: Boolean, selected: Boolean, onStatus: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        Column {
            Text(task.title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            Text(listOfNotNull(task.categoryLabel, task.statusLabel, task.dueAt).joinToString(" · "))
            if (task.description.isNotBlank()) Text(task.description)
            if (task.canUpdateStatus) {
                Row {
                    TextButton({ onStatus("in_progress") }, enabled = !busy) { Text("Rozpracováno") }
                    TextButton({ onStatus("done") }, enabled = !busy) { Text("Hotovo") }
                }
            }
        }
    }
