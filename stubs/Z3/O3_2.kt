// Stands for androidx.compose.material.icons.filled.KeyboardArrowDownKt (a = the Icons.Filled.KeyboardArrowDown getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

object O3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.KeyboardArrowDown
}
