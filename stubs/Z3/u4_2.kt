// Stands for androidx.compose.material.icons.filled.ReportProblemKt (a = the Icons.Filled.ReportProblem getter), repackaged by R8.
package Z3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.ui.graphics.vector.ImageVector

object u4_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.ReportProblem
}
