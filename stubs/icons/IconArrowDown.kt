// Stands for the material-icons getter Icons.Filled.KeyboardArrowDown (androidx.compose.material.icons.filled.KeyboardArrowDownKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

object IconArrowDown {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
}
