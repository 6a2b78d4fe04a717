// Stands for the private cache field _settings of androidx.compose.material.icons.filled.SettingsKt (Icons.Filled.Settings), which R8 inlined into its caller, under an invented name.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object SettingsIcon {
    @JvmField
    var cachedIcon: ImageVector? = null
}
