// Stands for androidx.compose.material.icons.filled.MonetizationOnKt (a = the Icons.Filled.MonetizationOn getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.ui.graphics.vector.ImageVector

object X3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.MonetizationOn
}
