// Stands for the material-icons getter Icons.AutoMirrored.Filled.Logout under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.ui.graphics.vector.ImageVector

val logoutIcon: ImageVector get() = Icons.AutoMirrored.Filled.Logout
