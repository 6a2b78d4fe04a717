// Stands for androidx.compose.material.icons.filled.GroupsKt (a = the Icons.Filled.Groups getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.ui.graphics.vector.ImageVector

object J3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Groups
}
