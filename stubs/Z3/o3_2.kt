// Stands for androidx.compose.material.icons.filled.CloseKt (a = the Icons.Filled.Close getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object o3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Close
}
