// Stands for androidx.compose.material.icons.filled.CheckKt (a = the Icons.Filled.Check getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

object n3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Check
}
