// Stands for the material-icons getter Icons.Filled.PictureAsPdf (androidx.compose.material.icons.filled.PictureAsPdfKt) under an invented name.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.ui.graphics.vector.ImageVector

object PdfIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.PictureAsPdf
}
