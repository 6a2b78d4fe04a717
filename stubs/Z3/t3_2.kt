// Stands for androidx.compose.material.icons.filled.DeleteForeverKt (a = the Icons.Filled.DeleteForever getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.ui.graphics.vector.ImageVector

object t3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.DeleteForever
}
