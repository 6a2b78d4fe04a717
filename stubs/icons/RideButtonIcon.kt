// Stands for the material-icons getter Icons.Filled.DirectionsRailway (androidx.compose.material.icons.filled.DirectionsRailwayKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsRailway
import androidx.compose.ui.graphics.vector.ImageVector

object RideButtonIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.DirectionsRailway
}
