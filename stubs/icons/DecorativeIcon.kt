// Stands for the material-icons getter Icons.Filled.Info (androidx.compose.material.icons.filled.InfoKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

object DecorativeIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Info
}
