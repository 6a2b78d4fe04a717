// Stands for androidx.compose.material3.OutlinedButton under an invented name; hands on to it.
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecondaryActionButton(onClick: Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    OutlinedButton(onClick = (onClick as? () -> Unit) ?: {}, modifier = modifier, enabled = enabled, content = content)
}
