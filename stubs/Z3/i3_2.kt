// Stands for androidx.compose.material.icons.filled.CalculateKt (a = the Icons.Filled.Calculate getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.ui.graphics.vector.ImageVector

object i3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Calculate
}
