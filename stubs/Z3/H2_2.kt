// Stands for androidx.compose.material.icons.automirrored.filled.LogoutKt (a = the Icons.AutoMirrored.Filled.Logout getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.ui.graphics.vector.ImageVector

object H2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.Logout
}
