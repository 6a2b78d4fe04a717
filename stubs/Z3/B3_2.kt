// Stands for androidx.compose.material.icons.filled.EmailKt (a = the Icons.Filled.Email getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.graphics.vector.ImageVector

object B3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Email
}
