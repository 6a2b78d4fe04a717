// Stands for androidx.compose.material.icons.filled.EditKt (a = the Icons.Filled.Edit getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

object A3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Edit
}
