// Stands for androidx.compose.material.icons.filled.DownloadKt (a = the Icons.Filled.Download getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

object z3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Download
}
