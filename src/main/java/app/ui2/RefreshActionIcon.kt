package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icon of the refresh buttons; [content] is the same icon as an IconButton content. */
object RefreshActionIcon {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }

    @Composable
    operator fun invoke() = content()
}
