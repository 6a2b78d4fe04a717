/*
 * Renders a button label for a RowScope as a function object: a check icon, an 8 dp spacer, then
 * the action's label text.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class ButtonLabelContent4(
    private val action: ActionLabel,
    private val variant: Int,
) :
    @Composable (RowScope) -> Unit {
    @Composable

    override fun invoke(scope: RowScope) {
        val label1 = action.label
        // The 0 branch and every other variant emit the same icon, spacer and label, so the
        // variant value does not change what is shown.
        when (variant) {
            0 -> {
                Icon(Icons.Filled.Check, null)
                Spacer(Modifier.width(8.dp))
                Text(label1)
            }
            else -> {
                Icon(Icons.Filled.Check, null)
                Spacer(Modifier.width(8.dp))
                Text(label1)
            }
        }
    }
}
