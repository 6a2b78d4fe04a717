// Stands for androidx.compose.material.icons.filled.AddKt (a = the Icons.Filled.Add getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object S2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Add
}
