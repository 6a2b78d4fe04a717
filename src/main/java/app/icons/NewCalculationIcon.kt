package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the new-calculation button. */
object NewCalculationIcon {
    fun icon(): ImageVector = Icons.Filled.Calculate
}
