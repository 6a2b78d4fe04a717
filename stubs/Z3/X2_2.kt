// Stands for androidx.compose.material.icons.filled.ArrowDownwardKt (a = the Icons.Filled.ArrowDownward getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.ui.graphics.vector.ImageVector

object X2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ArrowDownward
}
