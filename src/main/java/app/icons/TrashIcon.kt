package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The bin icon of the move-to-trash buttons. */
object TrashIcon {
    fun icon(): ImageVector = Icons.Filled.Delete
}
