package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icon of the save buttons; [content] is the same icon as an IconButton content. */
object SaveActionIcon {
    @JvmField
    val content: @Composable () -> Unit = { Icon(Icons.Filled.Save, contentDescription = "Uložit") }

    @Composable
    operator fun invoke() = content()
}
