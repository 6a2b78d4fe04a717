/*
 * Draws one fixed Czech heading in the theme's medium title style, set 8 dp below whatever
 * precedes it.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Heading of the event's photo and video gallery. */
@Composable
fun MediaGallerySection() {
    // The explicit fontWeight overrides the weight in titleMedium, so the heading stays semi-bold
    // under any theme.
    Text(
        "Fotografie a videa",
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}
