// Stands for the material-icons getter Icons.Filled.Remove (androidx.compose.material.icons.filled.RemoveKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

object RemoveIcon {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Remove
}
