package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.ui.graphics.vector.ImageVector

/** The tickets icon (Filled.ConfirmationNumber, the one app.icons.IconEmpty draws by hand). */
object IconEmpty {
    fun vector(): ImageVector = Icons.Filled.ConfirmationNumber
}
