// Stands for androidx.compose.material.icons.filled.RestoreFromTrashKt (a = the Icons.Filled.RestoreFromTrash getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestoreFromTrash
import androidx.compose.ui.graphics.vector.ImageVector

object v4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.RestoreFromTrash
}
