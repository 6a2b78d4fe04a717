// Stands for androidx.compose.material.icons.filled.ContentCopyKt (a = the Icons.Filled.ContentCopy getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object s3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ContentCopy
}
