// Stands for androidx.compose.material.icons.filled.BlockKt (a = the Icons.Filled.Block getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.ui.graphics.vector.ImageVector

object d3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Block
}
