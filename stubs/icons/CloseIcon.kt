// Stands for the material-icons getter Icons.Filled.Close (androidx.compose.material.icons.filled.CloseKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CloseIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Close
}
