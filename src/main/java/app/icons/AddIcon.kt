package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The plus icon of the add buttons. */
object AddIcon {
    fun icon(): ImageVector = Icons.Filled.Add
}
