// Stands for the material-icons getter Icons.Filled.PhotoLibrary (androidx.compose.material.icons.filled.PhotoLibraryKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

object EmptyIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.PhotoLibrary
}
