// Stands for the material-icons getter Icons.Filled.Search (androidx.compose.material.icons.filled.SearchKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object SearchIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Search
}
