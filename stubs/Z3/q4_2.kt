// Stands for androidx.compose.material.icons.filled.RefreshKt (a = the Icons.Filled.Refresh getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object q4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Refresh
}
