// Stands for the material-icons getter Icons.Filled.Business (androidx.compose.material.icons.filled.BusinessKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.ui.graphics.vector.ImageVector

object SharedCardIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Business
}
