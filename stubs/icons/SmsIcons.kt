// Stands for the lazily built icon cache of material-icons' Icons.Filled.Sms (the private _sms field of androidx.compose.material.icons.filled.SmsKt) under an invented name.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object SmsIcons {
    @JvmStatic
    var cachedIcon: ImageVector? = null
}
