// Stands for androidx.compose.material3.FilledTonalButton (a button with an icon or a short label) under an invented name; hands on to it.
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun IconActionButton(onClick: Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    FilledTonalButton(onClick = (onClick as? () -> Unit) ?: {}, modifier = modifier, enabled = enabled, content = content)
}
