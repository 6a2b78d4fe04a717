// Stands for the material-icons getter Icons.Filled.Add (androidx.compose.material.icons.filled.AddKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object AddIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Add
}
