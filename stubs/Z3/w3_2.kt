// Stands for androidx.compose.material.icons.filled.DescriptionKt (a = the Icons.Filled.Description getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.ui.graphics.vector.ImageVector

object w3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Description
}
