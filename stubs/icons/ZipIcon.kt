// Stands for the material-icons getter Icons.Filled.FolderZip under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderZip
import androidx.compose.ui.graphics.vector.ImageVector

val ZipIcon: ImageVector get() = Icons.Filled.FolderZip
