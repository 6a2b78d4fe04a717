// Stands for the cache field of the material icon Icons.Filled.BugReport (androidx.compose.material.icons.filled.BugReportKt._bugReport), which the code fills itself.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object BugReportIcon {
    @JvmStatic
    var cached: ImageVector? = null
}
