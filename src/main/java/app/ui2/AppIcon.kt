package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon drawn before a confirm button's label. */
object AppIcon {
    fun vector(): ImageVector = Icons.Filled.Check
}
