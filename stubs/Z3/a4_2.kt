// Stands for androidx.compose.material.icons.filled.MyLocationKt (a = the Icons.Filled.MyLocation getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.ui.graphics.vector.ImageVector

object a4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.MyLocation
}
