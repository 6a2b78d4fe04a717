// Stands for androidx.compose.material.icons.filled.DoneAllKt (a = the Icons.Filled.DoneAll getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.ui.graphics.vector.ImageVector

object y3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.DoneAll
}
