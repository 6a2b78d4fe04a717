// Stands for androidx.compose.material.icons.automirrored.filled.AltRouteKt (a = the Icons.AutoMirrored.Filled.AltRoute getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.AltRoute
import androidx.compose.ui.graphics.vector.ImageVector

object B2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.AltRoute
}
