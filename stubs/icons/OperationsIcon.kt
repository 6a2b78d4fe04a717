// Stands for the material-icons getter Icons.Filled.Build (androidx.compose.material.icons.filled.BuildKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.ui.graphics.vector.ImageVector

object OperationsIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Build
}
