/*
 * Lays out one list row as a column: the title is set in SemiBold and the subtitle sits below it
 * in bodySmall type.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A list row with a bold title over a smaller subtitle. */
@Composable
fun TitleSubtitleRow(title: String, subtitle: String) {
    // Each row gets 6 dp of padding at top and bottom, so two stacked rows sit 12 dp apart.
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
    }
}
