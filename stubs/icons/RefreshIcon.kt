// Stands for the material-icons getter Icons.Filled.Refresh (androidx.compose.material.icons.filled.RefreshKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object RefreshIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Refresh
}
