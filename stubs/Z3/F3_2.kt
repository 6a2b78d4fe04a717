// Stands for androidx.compose.material.icons.filled.ExpandMoreKt (a = the Icons.Filled.ExpandMore getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

object F3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ExpandMore
}
