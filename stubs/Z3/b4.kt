// Stands for androidx.compose.material.icons.filled.NotificationImportantKt (a = the Icons.Filled.NotificationImportant getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationImportant
import androidx.compose.ui.graphics.vector.ImageVector

object b4 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.NotificationImportant
}
