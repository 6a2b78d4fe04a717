// Stands for the material-icons getter Icons.Filled.Warning under an invented name.
package i5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

fun warningIcon(): ImageVector = Icons.Filled.Warning
