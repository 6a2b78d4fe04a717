// Stands for the material-icons getter Icons.Filled.PictureAsPdf under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.ui.graphics.vector.ImageVector

val iconPdf: ImageVector get() = Icons.Filled.PictureAsPdf
