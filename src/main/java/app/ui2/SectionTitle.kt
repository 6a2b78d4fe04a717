package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** A section heading of a list screen. */
@Composable
fun SectionTitle(text: String) {
    ManagedEventComposables.SectionTitle(text)
}

/** The same heading; with [accent] it is drawn in the primary colour. */
@Composable
fun SectionTitle(text: String, accent: Boolean) {
    if (accent) {
        Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
    } else {
        SectionTitle(text)
    }
}
