// Stands for the material-icons getter Icons.Filled.Gavel (androidx.compose.material.icons.filled.GavelKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.ui.graphics.vector.ImageVector

object ChatModerationIcon {
    @JvmStatic
    fun create(): ImageVector = Icons.Filled.Gavel
}
