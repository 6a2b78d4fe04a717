// Stands for androidx.compose.material.icons.filled.ClearKt (a = the Icons.Filled.Clear getter), repackaged by R8.
package i5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Clear
}
