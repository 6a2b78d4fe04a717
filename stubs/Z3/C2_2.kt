// Stands for androidx.compose.material.icons.automirrored.filled.ArrowBackKt (a = the Icons.AutoMirrored.Filled.ArrowBack getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object C2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
