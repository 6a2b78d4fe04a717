// Stands for androidx.compose.material.icons.filled.SaveKt (a = the Icons.Filled.Save getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector

object w4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Save
}
