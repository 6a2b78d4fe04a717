// Stands for androidx.compose.material.icons.filled.UploadKt (a = the Icons.Filled.Upload getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Upload
import androidx.compose.ui.graphics.vector.ImageVector

object H4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Upload
}
