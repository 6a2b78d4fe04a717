// Stands for the material-icons getter Icons.Filled.KeyboardArrowUp (androidx.compose.material.icons.filled.KeyboardArrowUpKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

object IconArrowUp {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.KeyboardArrowUp
}
