/*
 * Draws one RowChoice as a Material list row spanning the full width, with only its headline
 * filled; taps anywhere on it run the caller's onClick.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One governance tool as a clickable list row showing its title. */
@Composable
fun RowChoiceItem(item: RowChoice, onClick: () -> Unit) {
    // The clickable comes before the padding, so the padded edge also takes taps.
    ListItem(
        headlineContent = { Text(item.title) },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 4.dp),
    )
}
