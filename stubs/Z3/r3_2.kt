// Stands for androidx.compose.material.icons.filled.ConfirmationNumberKt (a = the Icons.Filled.ConfirmationNumber getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.ui.graphics.vector.ImageVector

object r3_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ConfirmationNumber
}
