// Stands for androidx.compose.material.icons.filled.TimelineKt (a = the Icons.Filled.Timeline getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.ui.graphics.vector.ImageVector

object E4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Timeline
}
