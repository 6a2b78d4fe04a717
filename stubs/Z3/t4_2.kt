// Stands for androidx.compose.material.icons.filled.ReportKt (a = the Icons.Filled.Report getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.ui.graphics.vector.ImageVector

object t4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Report
}
