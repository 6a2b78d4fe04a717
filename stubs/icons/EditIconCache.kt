// Stands for the material-icons getter Icons.Filled.Edit (androidx.compose.material.icons.filled.EditKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object EditIconCache {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Edit

    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Edit
}
