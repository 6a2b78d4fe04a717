// Stands for the material-icons getter Icons.Filled.Visibility (androidx.compose.material.icons.filled.VisibilityKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

object PreviewIconCache {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Visibility
}
