// Stands for the material-icons getter Icons.Filled.Restore (androidx.compose.material.icons.filled.RestoreKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.ui.graphics.vector.ImageVector

object RestoreIcon {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Restore

    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Restore

    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Restore

    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.Restore
}
