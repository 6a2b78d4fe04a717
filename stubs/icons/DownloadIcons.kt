// Stands for the material-icons getter Icons.Filled.Download (androidx.compose.material.icons.filled.DownloadKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

object DownloadIcons {
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Download

    @JvmStatic
    fun download(): ImageVector = Icons.Filled.Download
}
