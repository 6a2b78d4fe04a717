// Stands for androidx.compose.material.icons.filled.ScheduleKt (a = the Icons.Filled.Schedule getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

object x4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Schedule
}
