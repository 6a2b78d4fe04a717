// Stands for androidx.compose.material.icons.filled.DeleteKt (a = the Icons.Filled.Delete getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object u3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Delete
}
