// Stands for the material-icons getter Icons.Filled.Sync (androidx.compose.material.icons.filled.SyncKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.ui.graphics.vector.ImageVector

object SyncIconProvider {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Sync

    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Sync
}
