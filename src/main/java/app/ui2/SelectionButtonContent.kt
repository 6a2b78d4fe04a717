/*
 * Shows the label of the option whose key equals selectedKey, or a placeholder picked by kind when
 * none matches.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
private fun RowScope.SelectionButtonContent(kind: Int, options: List<Pair<String, String>>, selectedKey: String) {
    when (kind) {
        0 -> Text(options.firstOrNull { it.first == selectedKey }?.second ?: "Vyberte")
        // Kind 1 with no options asks the user to complete the previous choice first.
        1 -> Text(options.firstOrNull { it.first == selectedKey }?.second ?: if (options.isEmpty()) "Nejprve doplňte předchozí výběr" else "Vyberte")
        else -> Text(options.firstOrNull { it.first == selectedKey }?.second ?: "Vyberte nabízenou možnost")
    }
}
