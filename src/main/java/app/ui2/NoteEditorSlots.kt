package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the internal note field of an interest. */
object NoteEditorSlots {
    val labelContent: @Composable () -> Unit = { Text("Interní poznámka") }
}
