// Stands for the material-icons getter Icons.Filled.Collections (androidx.compose.material.icons.filled.CollectionsKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.ui.graphics.vector.ImageVector

object CollectionsIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Collections
}
