// Stands for androidx.compose.material.icons.filled.RemoveKt (a = the Icons.Filled.Remove getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

object r4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Remove
}
