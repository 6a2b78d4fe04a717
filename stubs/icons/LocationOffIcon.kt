// Stands for the material-icons getter Icons.Filled.LocationOff under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.ui.graphics.vector.ImageVector

val LocationOffIcon: ImageVector get() = Icons.Filled.LocationOff
