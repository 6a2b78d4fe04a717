/*
 * Draws a section heading as a column: a black-weight 18 sp title in Charcoal, then each
 * explanatory line in Muted, with 4 dp between entries and 8 dp above the block.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A section heading with optional explanatory lines under it. */
@Composable
fun Section(title: String, lines: List<String> = emptyList()) {
    Column(modifier = Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontWeight = FontWeight.Black, color = Charcoal, fontSize = 18.sp)
        // With the default empty list only the title is drawn.
        lines.forEach { Text(it, color = Muted) }
    }
}
