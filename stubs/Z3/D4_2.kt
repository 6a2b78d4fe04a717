// Stands for androidx.compose.material.icons.filled.SwapHorizKt (a = the Icons.Filled.SwapHoriz getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

object D4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.SwapHoriz
}
