// Stands for the material-icons getter Icons.Filled.Download (androidx.compose.material.icons.filled.DownloadKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

object DownloadIcons {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Download

    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Download

    @JvmStatic
    fun download(): ImageVector = Icons.Filled.Download

    /** Icons.Filled.ArrowDropDown (the dropdown's trailing icon). */
    object Dropdown {
        @JvmStatic
        fun get(): ImageVector = Icons.Filled.ArrowDropDown
    }

    /** Icons.Filled.Download (the download action's icon). */
    object Action {
        @JvmStatic
        fun get(): ImageVector = Icons.Filled.Download
    }
}
