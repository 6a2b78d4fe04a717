/*
 * Renders one lazy-list action entry and maps an integer variant to a MonitorAction that is passed
 * to the shared onClick callback.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Full-width action entry of a lazy list; the variant selects the action and how it is shown.
@Composable
private fun LazyItemScope.MonitorActionItem(variant: Int, onClick: (MonitorAction) -> Unit) {
    // Only 0 and 1 are matched explicitly, so any other value, such as 2 or -1, falls through to
    // the SavePolicy button.
    when (variant) {
        0 -> {
            // The lambda is remembered and keyed on onClick, so it is rebuilt only when the
            // callback changes, not on every recomposition.
            val action = remember(onClick) { { onClick(MonitorAction.Clear) } }
            Card(onClick = action, modifier = Modifier.fillMaxWidth()) { Text("Smazat položky") }
        }
        1 -> {
            val action = remember(onClick) { { onClick(MonitorAction.Trim) } }
            Card(onClick = action, modifier = Modifier.fillMaxWidth()) { Text("Trim datasetu") }
        }
        else -> {
            val action = remember(onClick) { { onClick(MonitorAction.SavePolicy) } }
            // Unlike the two cards, the button gets 16.dp horizontal padding before filling the
            // width.
            Button(onClick = action, modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) { Text("Uložit alert politiku") }
        }
    }
}
