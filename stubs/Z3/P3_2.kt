// Stands for androidx.compose.material.icons.filled.KeyboardArrowUpKt (a = the Icons.Filled.KeyboardArrowUp getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

object P3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.KeyboardArrowUp
}
