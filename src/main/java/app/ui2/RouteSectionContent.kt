/*
 * Draws one of several buttons or section headers chosen by an integer kind, always wiring the
 * same content callback as the click handler. Kinds 0 and 1 are full-width buttons, and kinds 2
 * and 3 are header rows with a title and an action button. Kind 4 is an icon button, kind 5 hands
 * the callback to SectionAction, and kinds 6 and 7 are inset full-width buttons. Any other value,
 * including negatives, falls through to the top bar icon button.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class RouteSectionContent(
    // selects which of the list items or top bar actions is shown
    private val kind: Int,
    private val content: () -> Unit,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // A number outside 0 to 7 raises no error and reaches the else branch.
        when (kind) {
            0 -> Button(
                onClick = content,
                modifier = Modifier.fillMaxWidth(),
                content = ListItemButtonContents.primaryLabel,
            )
            1 -> Button(
                onClick = content,
                modifier = Modifier.fillMaxWidth(),
                content = ListItemButtonContents.secondaryLabel,
            )
            // weight(1f) lets the title take all the leftover width, which pushes the action
            // button to the row's end.
            2 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Superadmini",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                Button(onClick = content, content = SectionHeaderContents.superadminsAction)
            }
            3 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Spolky",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleLarge
                )
                Button(onClick = content, content = SectionHeaderContents.clubsAction)
            }
            4 -> IconButton(onClick = content, content = SectionHeaderContents.iconAction)
            // SectionAction receives the callback itself rather than as an onClick argument.
            5 -> SectionAction(content)
            // Padding comes before fillMaxWidth, so the button fills the width less 16dp on each
            // side.
            6 -> Button(
                onClick = content,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                content = PaddedButtonContents.filledLabel,
            )
            7 -> OutlinedButton(
                onClick = content,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                content = PaddedButtonContents.outlinedLabel,
            )
            else -> IconButton(onClick = content, content = TopBarContents.actionIcon)
        }
    }
}
