// Stands for androidx.compose.material.icons.filled.AccountCircleKt (a = the Icons.Filled.AccountCircle getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector

object Q2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.AccountCircle
}
