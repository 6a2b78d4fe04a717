// Stands for androidx.compose.material.icons.filled.ArchiveKt (a = the Icons.Filled.Archive getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.ui.graphics.vector.ImageVector

object W2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Archive
}
