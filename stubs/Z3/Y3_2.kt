// Stands for androidx.compose.material.icons.filled.MoreVertKt (a = the Icons.Filled.MoreVert getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object Y3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.MoreVert
}
