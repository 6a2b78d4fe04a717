// Stands for androidx.compose.material.icons.filled.MapKt (a = the Icons.Filled.Map getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.ui.graphics.vector.ImageVector

object V3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Map
}
