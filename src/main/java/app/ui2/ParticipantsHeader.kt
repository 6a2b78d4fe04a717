/*
 * Draws the heading of the participants list section as one semibold text in the theme's medium
 * title style.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Heading of the list section of participants. */
@Composable
fun ParticipantsHeader() {
    Text("Účastníci", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}
