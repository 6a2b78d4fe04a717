// Stands for androidx.compose.material.icons.filled.VisibilityKt (a = the Icons.Filled.Visibility getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

object P4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Visibility
}
