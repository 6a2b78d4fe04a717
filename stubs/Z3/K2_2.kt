// Stands for androidx.compose.material.icons.automirrored.filled.OpenInNewKt (a = the Icons.AutoMirrored.Filled.OpenInNew getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.ui.graphics.vector.ImageVector

object K2_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Filled.OpenInNew
}
