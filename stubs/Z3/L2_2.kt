// Stands for androidx.compose.material.icons.automirrored.filled.SendKt (a = the Icons.AutoMirrored.Filled.Send getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object L2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.Send
}
