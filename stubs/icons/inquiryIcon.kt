// Stands for the material-icons getter Icons.AutoMirrored.Filled.Help (an inquiry) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.ui.graphics.vector.ImageVector

val inquiryIcon: ImageVector get() = Icons.AutoMirrored.Filled.Help
