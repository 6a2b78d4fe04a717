// Stands for the material-icons getter Icons.Filled.Link (androidx.compose.material.icons.filled.LinkKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.graphics.vector.ImageVector

object LinkIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Link
}
