// Stands for androidx.compose.material.icons.filled.PhotoLibraryKt (a = the Icons.Filled.PhotoLibrary getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

object i4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.PhotoLibrary
}
