// Stands for the material-icons getter Icons.Filled.Save under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.ui.graphics.vector.ImageVector

val iconSave: ImageVector get() = Icons.Filled.Save
