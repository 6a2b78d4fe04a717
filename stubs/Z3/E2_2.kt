// Stands for androidx.compose.material.icons.automirrored.filled.CommentKt (a = the Icons.AutoMirrored.Filled.Comment getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.ui.graphics.vector.ImageVector

object E2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.Comment
}
