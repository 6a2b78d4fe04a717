// Stands for androidx.compose.material.icons.filled.PlayArrowKt (a = the Icons.Filled.PlayArrow getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object l4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.PlayArrow
}
