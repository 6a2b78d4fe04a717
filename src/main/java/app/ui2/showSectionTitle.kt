package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** A smaller section title of a card; [bold] picks the bold weight over the semi-bold one. */
@Composable
fun showSectionTitle(text: String, bold: Boolean) {
    Text(text, style = MaterialTheme.typography.titleSmall, fontWeight = if (bold) FontWeight.Bold else FontWeight.SemiBold)
}
