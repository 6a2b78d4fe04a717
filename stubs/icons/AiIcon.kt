// Stands for the material-icons getter Icons.Filled.AutoAwesome (androidx.compose.material.icons.filled.AutoAwesomeKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.ui.graphics.vector.ImageVector

object AiIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.AutoAwesome
}
