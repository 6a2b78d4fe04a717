// Stands for androidx.compose.material.icons.filled.AddAPhotoKt (a = the Icons.Filled.AddAPhoto getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.ui.graphics.vector.ImageVector

object R2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.AddAPhoto
}
