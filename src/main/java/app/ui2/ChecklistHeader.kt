package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Heading of the list section of the checklist. */
@Composable
fun ChecklistHeader() {
    Text("Kontrolní seznam", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}
