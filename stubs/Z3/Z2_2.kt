// Stands for androidx.compose.material.icons.filled.ArrowUpwardKt (a = the Icons.Filled.ArrowUpward getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

object Z2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ArrowUpward
}
