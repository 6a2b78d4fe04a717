// Stands for the material-icons getter Icons.Filled.Build (a repair spanner) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.ui.graphics.vector.ImageVector

val repairIcon: ImageVector get() = Icons.Filled.Build
