// Stands for androidx.compose.material.icons.filled.ImageKt (a = the Icons.Filled.Image getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.ui.graphics.vector.ImageVector

object L3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Image
}
